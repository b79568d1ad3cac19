/*
 * Handles the positive button of an InputDialog, checking the typed text only when the dialog was
 * built with a hint, since the input field is shown only in that case.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import toast.ToastUtils;

public class InputConfirmListener implements View.OnClickListener {
    public final InputDialog owner;

    public InputConfirmListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With a hint, the trimmed text must be non-empty: "  abc " is passed as "abc", and blank
        // input shows a toast and keeps the dialog open. Without a hint, an empty string is
        // reported and the dialog closes.
        if (!TextUtils.isEmpty(InputDialog.getHint(owner))) {
            String text = InputDialog.getInputField(owner).getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {

                InputDialog.getCallback(owner).onInput(text);
                InputDialog.getDialog(owner).dismiss();
            } else {
                ToastUtils.showToast(InputDialog.getContext(owner), "请输入信息");
            }
        } else {
            InputDialog.getCallback(owner).onInput("");
            InputDialog.getDialog(owner).dismiss();
        }

    }
}
