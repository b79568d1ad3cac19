/*
 * Passes text entered in the input dialog to IndexFourFragment.checkWord, skipping null or empty
 * input; cancelling the dialog does nothing.
 */
package app.listener;

import android.text.TextUtils;

import app.ui.dialog.InputDialog;
import com.quarato.loveassistant.fragment.IndexFourFragment;

/**
 * 输入框回调
 */

public class IndexDialogCallback implements InputDialog.InputCallback {

    public final IndexFourFragment index;

    public IndexDialogCallback(IndexFourFragment idx) {

        this.index = idx;

    }

    @Override
    public void onInput(String text) {
        // Whitespace-only text is not empty and still reaches checkWord.
        if(!TextUtils.isEmpty(text)) {
            index.checkWord(text);
        }
    }

    @Override
    public void onCancel() {

    }
}
