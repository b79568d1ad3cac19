package app.listener;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;

import com.quarato.loveassistant.fragment.LifeExhibitionContentFragment;

/**
 * Dialog callback that saves the given picture when confirmed, and ignores the input and cancel.
 */
public class LifeExhibitionDialogCallback implements InputDialog.InputCallback {

    public final LifeExhibitionContentFragment fragment;
    public final String target;

    public LifeExhibitionDialogCallback(LifeExhibitionContentFragment fragment, String target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onInput(String input) {
        // An empty or null target makes the confirm do nothing.
        if (TextUtils.isEmpty(target)) return;
        AppUtils.saveImage(target);
    }

    @Override
    public void onCancel() {

    }
}
