/*
 * Copy action in the WebViewFourFragment bottom dialog: it passes the fragment's webUrl to
 * ShareHelper with the argument 0 and then dismisses the dialog.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

import share.ShareHelper;
import app.ui.dialog.BottomDialog;

public class DialogCopyClickListener implements View.OnClickListener {
    public final WebViewFourFragment fragment;
    public final BottomDialog dialog;

    public DialogCopyClickListener(WebViewFourFragment fragment, BottomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.getInstance().share(this.fragment.webUrl, 0);
        // The dialog closes only after share returns, so an exception thrown by share would leave
        // it open.
        this.dialog.dismiss();
    }
}
