/*
 * Dialog callback created by WechatCopyClickListener. Confirming copies that listener's WeChat id
 * to the clipboard, hides the keyboard in its activity and shows a toast.
 */
package app.ui.handler;

import app.ui.dialog.InputDialog;
import app.util.AppUtils;
import toast.ToastUtils;

public class WechatCopyCallback implements InputDialog.InputCallback {
    public final WechatCopyClickListener listener;

    public WechatCopyCallback(WechatCopyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInput(String inputContent) {
        // The typed input is ignored, because the id always comes from the listener.
        AppUtils.copyToClipboard(listener.wechatId);
        AppUtils.dismissKeyboard(listener.activity);
        ToastUtils.show(listener.activity, "复制成功");
    }

    @Override
    public void onCancel() {
    }
}
