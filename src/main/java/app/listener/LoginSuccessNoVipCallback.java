/*
 * Handles the login response the same way as LoginSuccessCallback, except that the VIP flag is not
 * written.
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

public class LoginSuccessNoVipCallback implements SuccessCallback {

    public final LoginFragment fragment;

    public LoginSuccessNoVipCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onSuccess(String successMsg) {
        LoginBean bean = new JsonParser<LoginBean>().parse(successMsg, LoginBean.class);
        // Only a parsed response whose user has isMobileBinding equal to 1 is acted on. Otherwise
        // nothing happens and the page stays open.
        if (bean != null && bean.data != null && bean.data.isMobileBinding == 1) {
            PrefsUtil.put(fragment.activity,AppConstants.KEY_TOKEN,bean.data.token);
            PrefsUtil.put(fragment.activity,AppConstants.KEY_NAME,bean.data.name);
            PrefsUtil.put(fragment.activity,AppConstants.KEY_PORTRAIT,bean.data.portraitUrl);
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
