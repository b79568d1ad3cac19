/*
 * Handles a click in the bottom share dialog: it shares the web view fragment's current URL
 * through ShareHelper with mode 1, then dismisses the dialog.
 */
package app.listener;

import android.view.View;

import app.ui.dialog.BottomDialog;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import share.ShareHelper;

public class ShareDialogClickListener implements View.OnClickListener {

    public final WebViewFourFragment fragment;
    public final BottomDialog dialog;

    public ShareDialogClickListener(WebViewFourFragment fragment, BottomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // UploadSuccessCallback sets webUrl after an upload, so sharing after that sends the new
        // detail page.
        ShareHelper.getInstance().share(fragment.webUrl, 1);
        dialog.dismiss();
    }
}
