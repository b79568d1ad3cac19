/*
 * Handles the negative button of a ConfirmDialog: it reports onCancel to the dialog's callback
 * first and then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class ConfirmNegativeListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public ConfirmNegativeListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getCallback(owner).onCancel();
        ConfirmDialog.getDialog(owner).dismiss();
    }
}
