/*
 * Input-dialog callback that passes non-empty entered text to the fragment's activation-code
 * check; null or empty input and cancelling do nothing.
 */
package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import app.ui.dialog.InputDialog;

public class VerbalTrickSearchCallback implements InputDialog.InputCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickSearchCallback(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onInput(String result) {
        if (!TextUtils.isEmpty(result))
            fragment.checkActivationCode(result);
    }

    @Override
    public void onCancel() {

    }
}
