/*
 * Fills the profile fragment from the logged-in user's info response. It loads the avatar, shows
 * or hides the VIP badge and expiry text, sets the name, and stores the name, portrait and VIP
 * flag in preferences. On a non-200 code it passes the code to the shared error handler and toasts
 * the server message.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.fragment.MyFragment;
import com.quarato.loveassistant.model.LoginBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import imageloader.ImageLoader;
import app.util.AppUtils;
import app.util.PrefsUtil;
import app.config.AppConstants;
import toast.ToastUtils;

/**
 * 获取登录用户信息之后的回调
 */
public class LoginInfoCallback implements SuccessCallback {

    public final MyFragment fragment;

    public LoginInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean loginBean = new JsonParser<LoginBean>().fromJson(response, LoginBean.class);
        if (loginBean != null && loginBean.code == 200) {
            LoginBean.LoginParamsBean bean = loginBean.data;
            // 成功后加载头像
            ImageLoader.with(fragment.activity).load(bean.portraitUrl)
                    .apply(fragment.avatarOptions).into(fragment.avatarImage);
            // Only vip equal to 1 counts as VIP. Any other value hides both the badge and the
            // subtitle, which clears VIP text left from an earlier load.
            if (bean.vip == 1) {
                fragment.vipIcon.setVisibility(View.VISIBLE);
                fragment.subtitleText.setVisibility(View.VISIBLE);
                fragment.subtitleText.setText(bean.vipTime + "\u5230\u671f");
            } else {
                fragment.vipIcon.setVisibility(View.GONE);
                fragment.subtitleText.setVisibility(View.GONE);
            }
            fragment.nameText.setText(bean.name);
            // Empty names and portrait URLs are not written, so earlier stored values stay in
            // place.
            if (!TextUtils.isEmpty(bean.name)) {
                PrefsUtil.put(fragment.activity, AppConstants.KEY_USER_NAME, bean.name);
            }
            if (!TextUtils.isEmpty(bean.portraitUrl)) {
                PrefsUtil.put(fragment.activity, AppConstants.KEY_PORTRAIT, bean.portraitUrl);
            }
            // The VIP flag is always stored. SaveImageClickListener reads this key back and allows
            // saving only for the value 1.
            PrefsUtil.put(fragment.activity, AppConstants.KEY_VIP, bean.vip);
        } else {
            // A null parse result skips both the error handling and the toast.
            if (loginBean != null) {
                AppUtils.handleErrorCode(fragment, loginBean.code);
                ToastUtils.show(fragment.activity, loginBean.message);
            }
        }
    }
}
