package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.ExhibitionContentFragment;
import app.ui.dialog.InputDialog;
import app.util.AppUtils;

/**
 * Dialog callback that saves the fixed image once input is confirmed.
 */
public class ExhibitionShareCallback implements InputDialog.InputCallback {

    public final ExhibitionContentFragment fragment;

    public final String imageUrl;

    public ExhibitionShareCallback(ExhibitionContentFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }


    @Override
    public void onInput(String input) {
        // The typed text is ignored; only a non-empty image address is saved.
        if (!TextUtils.isEmpty(imageUrl)) {
            AppUtils.saveImage(imageUrl);
        }
    }

    @Override
    public void onCancel() {

    }
}
