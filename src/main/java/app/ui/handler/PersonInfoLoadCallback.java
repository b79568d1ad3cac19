/*
 * Success callback that parses the profile response into a LoginBean and fills the activity's
 * avatar, nickname, phone, WeChat and QQ labels. A null parse or a non-200 code returns before any
 * view is touched, and a toast shows the server message when one was parsed.
 */
package app.ui.handler;

import imageloader.ImageLoader;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;
import com.quarato.loveassistant.model.LoginBean;

public class PersonInfoLoadCallback implements SuccessCallback {

    public final PersonInfoFourActivity activity;

    public PersonInfoLoadCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseStr) {
        JsonParser<LoginBean> parser = new JsonParser<>();
        LoginBean loginBean = parser.parse(responseStr, LoginBean.class);
        // For example, a response with code 401 shows its message and leaves every field as it
        // was.
        if (loginBean == null || loginBean.code != 200) {
            if (loginBean != null) {
                ToastUtils.show(this.activity, loginBean.message);
            }
            return;
        }
        LoginBean.LoginParamsBean loginParamsBean = loginBean.data;
        // The default avatar drawable stays in place until the portrait URL has loaded.
        ImageLoader.with(this.activity).load(loginParamsBean.portraitUrl).placeholder(R.drawable.ic_avatar_default).into(this.activity.avatarImage);
        this.activity.nicknameText.setText(loginParamsBean.name);
        this.activity.phoneText.setText(loginParamsBean.mobile);
        // Only the value 1 counts as bound, so 0 or any other value shows the unbound text.
        if (loginBean.data.isWeiXinBinding == 1) {
            this.activity.weixinText.setText("已绑定");
        } else {
            this.activity.weixinText.setText("未绑定");
        }
        if (loginBean.data.isQqBinding == 1) {
            this.activity.qqText.setText("已绑定");
        } else {
            this.activity.qqText.setText("未绑定");
        }
    }
}
