/*
 * Receives failures from the web view fragment's requests and takes no action on them.
 */
package app.listener;

import com.quarato.loveassistant.fragment.WebViewFourFragment;
import app.net.HttpFailureCallback;

public class WebViewFailureCallback implements HttpFailureCallback {

    public final WebViewFourFragment fragment;

    public WebViewFailureCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {

    }
}
