package web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets a WebView up for the app's course and article pages: JavaScript and DOM storage on, pages
 * fitted to the screen width.
 */
public class WebViewInitializer {

    public WebView init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this zooms pages out to the screen width.
        settings.setLoadWithOverviewMode(true);
        // Used only for pages that do not declare their own encoding.
        settings.setDefaultTextEncodingName("utf-8");
        return webView;
    }
}
