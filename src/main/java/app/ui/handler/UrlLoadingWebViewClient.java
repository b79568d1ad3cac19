/*
 * WebViewClient that keeps navigation inside the WebView. Each requested URL is loaded by the same
 * view, and returning true tells the WebView the load has been handled.
 */
package app.ui.handler;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.loveassistant.activity.WebFourActivity;

public class UrlLoadingWebViewClient extends WebViewClient {

    public final WebFourActivity activity;

    public UrlLoadingWebViewClient(WebFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
