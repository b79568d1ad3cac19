/*
 * Clears the back history of the web view in the upload callback's fragment, so the clearing can
 * be posted to run later.
 */
package app.listener;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class ClearHistoryTask implements Runnable {

    public final UploadSuccessCallback owner;

    public ClearHistoryTask(UploadSuccessCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.webDelegate.getWebView().clearHistory();
    }
}
