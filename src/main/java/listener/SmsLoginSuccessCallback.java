/*
 * Completes an SMS login from the server reply. A LoginBean with code 200 and non-null data is
 * saved field by field to preferences. The main fragment is then asked to refresh its user info,
 * and the login page closes. Any other parsed reply only toasts the server's message.
 */
package listener;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.MainFragment;
import com.quarato.loveassistant.model.LoginBean;

import app.config.AppConstants;
import app.json.JsonParser;
import app.net.SuccessCallback;
import app.util.PrefsUtil;
import toast.ToastUtils;

/**
 * 短信登录成功：保存 token 和用户信息，刷新"我的"并关闭登录页；失败时显示服务器的提示（如验证码错误）
 */
public class SmsLoginSuccessCallback implements SuccessCallback {

    public final LoginFragment fragment;

    public SmsLoginSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LoginBean bean = new JsonParser<LoginBean>().parse(response, LoginBean.class);
        // A 200 reply with null data falls to the else branch, which toasts bean.message and does
        // not log in.
        if (bean != null && bean.code == 200 && bean.data != null) {
            PrefsUtil.put(fragment.activity, AppConstants.KEY_TOKEN, bean.data.token);
            PrefsUtil.put(fragment.activity, AppConstants.KEY_NAME, bean.data.name);
            PrefsUtil.put(fragment.activity, AppConstants.KEY_PORTRAIT, bean.data.portraitUrl);
            PrefsUtil.put(fragment.activity, AppConstants.KEY_VIP, bean.data.vip);
            ToastUtils.show(fragment.activity, "登录成功");
            // If no MainFragment is found, the refresh is skipped, but the login page still
            // closes.
            MainFragment mainFragment = fragment.activity.findFragment(MainFragment.class);
            if (mainFragment != null) {
                mainFragment.refreshUserInfo();
            }
            fragment.closePage();
        } else if (bean != null) {
            ToastUtils.show(fragment.activity, bean.message);
        }
    }
}
