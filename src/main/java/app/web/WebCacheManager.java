package app.web;

import com.quarato.loveassistant.web.WebDelegateImpl;

/**
 * Loads a page into a web delegate's WebView again, e.g. the confession page after an upload.
 */
public class WebCacheManager {

    private static final WebCacheManager INSTANCE = new WebCacheManager();

    public static WebCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * WebView calls must come from the main thread, so call this there.
     */
    public void loadUrl(WebDelegateImpl delegate, String url) {
        delegate.getWebView().loadUrl(url);
    }
}
