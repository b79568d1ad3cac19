/*
 * Input-dialog callback bound to one image target string. On confirmation it passes that target to
 * AppUtils.saveImage and ignores whatever text was typed; cancelling does nothing.
 */
package app.listener;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;

import com.quarato.loveassistant.fragment.CoupleAvatarContentFourFragment;

/**
 * Dialog callback that saves the picture given at construction when the dialog is confirmed.
 */
public class CoupleAvatarDialogCallback implements InputDialog.InputCallback {

    public final CoupleAvatarContentFourFragment fragment;
    public final String target;

    public CoupleAvatarDialogCallback(CoupleAvatarContentFourFragment fragment, String target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onInput(String input) {
        // A null or empty target returns early, so saveImage is never called with it.
        if (TextUtils.isEmpty(target)) return;
        AppUtils.saveImage(target);
    }

    @Override
    public void onCancel() {

    }
}
