/*
 * Loads a web page into a WebView. The URL comes from the "webUrl" argument, the view is prepared
 * by WebViewInitializer, and page events go to CourseIntroWebViewClient along with this fragment.
 */
package com.quarato.loveassistant.fragment;

import listener.CourseIntroWebViewClient;

import web.WebViewInitializer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

public class CouserIntroductionFourFragment extends RainBowDelagate {
    public static CouserIntroductionFourFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        CouserIntroductionFourFragment fragment = new CouserIntroductionFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_course_introduction;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        Bundle bundle = getArguments();
        String webUrl = bundle.getString("webUrl");
        WebView webView = view.findViewById(R.id.web_view);
        // The view returned by init() is the one kept. The client is set before loadUrl, so it
        // already sees the first page load.
        webView = new WebViewInitializer().init(webView);
        webView.setWebViewClient(new CourseIntroWebViewClient(this));
        webView.loadUrl(webUrl);
    }
}
