/*
 * On confirm, passes the text captured at construction to AppUtils.saveImage unless that text is
 * empty; cancelling does nothing.
 */
package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.ExhibitionFragment;
import app.ui.dialog.InputDialog;
import app.util.AppUtils;

public class ExhibitionInputCallback implements InputDialog.InputCallback {
    public final ExhibitionFragment fragment;
    public final String text;

    public ExhibitionInputCallback(ExhibitionFragment f, String t) {
        this.fragment = f;
        this.text = t;
    }

    @Override
    public void onInput(String result) {
        // Null or empty text skips saving.
        if (!TextUtils.isEmpty(text)) {
            AppUtils.saveImage(text);
        }
    }

    @Override
    public void onCancel() {
    }
}
