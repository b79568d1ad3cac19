/*
 * Handles the close icon of an InputDialog: it dismisses the dialog without notifying the
 * callback.
 */
package app.ui.dialog;

import android.view.View;

public class InputCloseListener implements View.OnClickListener {
    public final InputDialog owner;

    public InputCloseListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        InputDialog.getDialog(owner).dismiss();
    }
}
