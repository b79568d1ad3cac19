/*
 * Click handler for a bottom dialog. It copies one fixed wechat string to the clipboard, confirms
 * with a toast and then closes the dialog.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;
import app.ui.dialog.BottomDialog;
import app.util.AppUtils;
import toast.ToastUtils;

public class CopyWechatClickListener implements View.OnClickListener {

    /**
     * Used only to supply the context for the toast.
     */
    public final LoveValuableFiveFragment fragment;

    public final String wechat;

    public final BottomDialog dialog;
    
    public CopyWechatClickListener(LoveValuableFiveFragment fragment, String wechat,BottomDialog dialog) {
        this.fragment = fragment;
        this.wechat = wechat;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(wechat);
        ToastUtils.show(fragment.getContext(),"复制成功");
        dialog.dismiss();
    }
}
