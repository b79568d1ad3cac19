/*
 * A fragment that shows one web page. newInstance stores the URL in the arguments. getLayoutId
 * builds a configured WebView and returns it as the page's view. onViewCreated then installs a
 * client that keeps link navigation in place and loads the URL, so the webView field must be set
 * by getLayoutId first.
 */
package com.quarato.loveassistant.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.loveassistant.base.RainBowDelagate;

import web.WebViewInitializer;

/**
 * 网页子页面：一个 WebView 打开参数里的地址，页内链接仍在这个 WebView 里打开
 */
public class WebDelegateImpl extends RainBowDelagate {

    public WebView webView;

    public static WebDelegateImpl newInstance(String url) {
        Bundle args = new Bundle();
        // The "url" key is read back in onViewCreated.
        args.putString("url", url);
        WebDelegateImpl fragment = new WebDelegateImpl();
        fragment.setArguments(args);
        return fragment;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public Object getLayoutId() {
        // Returns the View itself instead of a layout id, which is why the return type is Object;
        // the field is set here for onViewCreated and getWebView.
        webView = new WebViewInitializer().init(new WebView(getActivity()));
        return webView;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        webView.setWebViewClient(new InnerWebViewClient());
        webView.loadUrl(getArguments().getString("url"));
    }

    /**
     * 页内链接不交给外部浏览器
     */
    public static class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps the navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
