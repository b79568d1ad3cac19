/*
 * Click handler that builds an InputDialog showing the WeChat id. It attaches a WechatCopyCallback
 * that reads this listener's activity and id when the user confirms.
 */
package app.ui.handler;

import android.view.View;

import app.ui.dialog.InputDialog;
import com.quarato.loveassistant.activity.AboutUsFourActivity;

public class WechatCopyClickListener implements View.OnClickListener {
    public final AboutUsFourActivity activity;
    public final String wechatId;

    public WechatCopyClickListener(AboutUsFourActivity activity, String wechatId) {
        this.activity = activity;
        this.wechatId = wechatId;
    }

    @Override
    public void onClick(View v) {
        // Passing this gives the callback access to activity and wechatId, which is why both
        // fields are public.
        InputDialog dialog = new InputDialog(activity, "请添加我们的导师微信：" + wechatId, new WechatCopyCallback(this), "");
        dialog.setPositiveText("复制微信号");
        // The default buttons are hidden and the close icon is shown.
        dialog.setButtonsVisibility(View.GONE);
        dialog.setCloseIconVisibility(View.VISIBLE);
    }
}
