/*
 * Handles a login response. When the parsed user is bound to a mobile number, it saves the token,
 * name, portrait and VIP flag in preferences and shows a toast. It then asks the main page to
 * refresh its user info and closes the login page.
 */
package app.listener;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.fragment.MainFragment;
import com.quarato.loveassistant.model.LoginBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.config.AppConstants;
import app.util.PrefsUtil;
import toast.ToastUtils;

public class LoginSuccessCallback implements SuccessCallback {

    public final LoginFragment fragment;

    public LoginSuccessCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onSuccess(String successMsg) {
        LoginBean bean = new JsonParser<LoginBean>().parse(successMsg, LoginBean.class);
        // Any other outcome, including unparsable JSON, missing data or an unbound mobile, is
        // ignored silently and the login page stays open.
        if (bean != null && bean.data != null && bean.data.isMobileBinding == 1) {
            PrefsUtil.put(fragment.activity,AppConstants.KEY_TOKEN,bean.data.token);
            PrefsUtil.put(fragment.activity,AppConstants.KEY_NAME,bean.data.name);
            PrefsUtil.put(fragment.activity,AppConstants.KEY_PORTRAIT,bean.data.portraitUrl);
            PrefsUtil.put(fragment.activity,AppConstants.KEY_VIP,bean.data.vip);
            ToastUtils.show(fragment.activity,"登录成功");
            // The refresh is skipped when no MainFragment is found.
            MainFragment mainFragment = fragment.activity.findFragment(MainFragment.class);
            if (mainFragment != null) {
                mainFragment.refreshUserInfo();
            }
            fragment.closePage();
        }
    }

}
