/*
 * Handles the negative button of an InputDialog: it calls the callback's onCancel before
 * dismissing the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class InputCancelListener implements View.OnClickListener {
    public final InputDialog owner;

    public InputCancelListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InputDialog.getCallback(owner).onCancel();
        InputDialog.getDialog(owner).dismiss();
    }
}
