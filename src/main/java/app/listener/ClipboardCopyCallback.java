/*
 * Handles the profile fragment's dialog: on confirm it copies the stored text to the clipboard,
 * shows a confirmation toast and calls AppUtils.openWechat. Cancelling does nothing.
 */
package app.listener;

import com.quarato.loveassistant.fragment.MyFragment;
import app.ui.dialog.InputDialog;
import toast.ToastUtils;
import app.util.AppUtils;

public class ClipboardCopyCallback implements InputDialog.InputCallback {

    public final MyFragment fragment;
    public final String text;

    public ClipboardCopyCallback(MyFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onInput(String input) {
        // The typed dialog input is ignored; the text copied is the one given to the constructor.
        AppUtils.copyText(text);
        ToastUtils.show(fragment.activity, "\u590d\u5236\u6210\u529f");
        AppUtils.openWechat(fragment.activity);
    }

    @Override
    public void onCancel() {

    }
}
