/*
 * Saves the web view fragment's QR code bitmap as a JPEG on external storage when the button is
 * clicked. Saving happens only when the VIP flag in preferences is 1; otherwise the listener shows
 * a refusal toast.
 */
package app.listener;

import android.os.Environment;
import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;
import toast.ToastUtils;
import app.config.AppConstants;
import app.util.AppUtils;
import app.util.ImageSaver;
import app.util.PrefsUtil;

/**
 * 保存图片
 */
public class SaveImageClickListener implements View.OnClickListener {

    public final WebViewFourFragment fragment;

    public SaveImageClickListener(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 仅VIP可保存图片，VIP标记从本地配置读取
        int vipFlag = (int) PrefsUtil
                .get(fragment._mActivity, AppConstants.KEY_VIP, -1);
        // A missing entry defaults to -1, so a user whose info was never stored by
        // LoginInfoCallback gets the refusal branch.
        if (vipFlag == 1) {
            // Without a bitmap nothing is saved: only a log line is written, with no toast.
            if (fragment.qrCodeBitmap == null) {
                AppUtils.log(AppConstants.MSG_NO_IMAGE);
            } else {
                // The file name is the current time in milliseconds, so a time of 12345 gives
                // 12345.jpg in the LoveAssistantHelpImage folder. Each save therefore makes a new
                // file.
                ImageSaver.saveBitmap(
                        Environment.getExternalStorageDirectory() + "/LoveAssistantHelpImage/" + System
                                .currentTimeMillis() + ".jpg",
                        fragment.qrCodeBitmap);
                ToastUtils.show(fragment._mActivity, "\u4fdd\u5b58\u6210\u529f");
            }
        } else {
            ToastUtils.show(fragment._mActivity, "\u4ec5VIP\u53ef\u4fdd\u5b58");
        }
    }
}
