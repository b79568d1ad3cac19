/*
 * Handles a tap on an ImageDialog's picture: it notifies the dialog's callback with onImageClick
 * and then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class ImageClickListener implements View.OnClickListener {
    public final ImageDialog owner;

    public ImageClickListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageDialog.getCallback(owner).onImageClick();
        ImageDialog.getDialog(owner).dismiss();
    }
}
