/*
 * Shows one web page with a back button. Its URL and title arrive as intent extras written by
 * start, and its WebViewClient keeps navigation inside this WebView.
 */
package com.quarato.loveassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarato.loveassistant.R;

import app.ui.handler.UrlLoadingWebViewClient;
import app.ui.handler.WebBackClickListener;

/**
 * 网页：用户协议、隐私政策等，链接在本页里打开
 */
public class WebFourActivity extends AppCompatActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    public WebView webView;

    /**
     * Callers should come through here so the extras use KEY_URL and KEY_TITLE, the keys onCreate
     * reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebFourActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        findViewById(R.id.iv_web_back).setOnClickListener(new WebBackClickListener(this));
        TextView titleText = findViewById(R.id.tv_web_title);
        titleText.setText(getIntent().getStringExtra(KEY_TITLE));

        webView = findViewById(R.id.web_view);
        // The client is set before loadUrl so its link handling covers links on the first page
        // too.
        webView.setWebViewClient(new UrlLoadingWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
