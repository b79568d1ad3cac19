/*
 * Handles the positive button of a ConfirmDialog: it calls onConfirm with an empty string, then
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class ConfirmPositiveListener implements View.OnClickListener {
    public final ConfirmDialog owner;

    public ConfirmPositiveListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getCallback(owner).onConfirm("");
        ConfirmDialog.getDialog(owner).dismiss();
    }
}
