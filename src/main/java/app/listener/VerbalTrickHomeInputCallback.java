/*
 * Passes text typed into the input dialog to the fragment as an activation code. Null or empty
 * input is dropped, and cancelling the dialog does nothing.
 */
package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;

import app.ui.dialog.InputDialog;

public class VerbalTrickHomeInputCallback implements InputDialog.InputCallback {

    private final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeInputCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String text) {
        if (!TextUtils.isEmpty(text)) {
            fragment.checkActivationCode(text);
        }
    }

    @Override
    public void onCancel() {

    }
}
