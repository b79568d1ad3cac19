/*
 * Handles a successful logout response. It toasts, removes the stored account, portrait, name and
 * VIP entries, logs out through the account service, and then reloads the profile's user info.
 */
package app.listener;

import com.quarato.loveassistant.fragment.MyFragment;
import app.net.SuccessCallback;
import net.ApiClient;
import app.util.PrefsUtil;
import toast.ToastUtils;
import app.config.AppConstants;

/**
 * 退出登录
 */
public class LogoutCallback implements SuccessCallback {

    public final MyFragment fragment;

    public LogoutCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The response body is never parsed, so any success reply clears the stored login.
        ToastUtils.show(fragment.getActivity(), "\u8d26\u53f7\u5df2\u9000\u51fa");
        PrefsUtil.remove(fragment.getActivity(), AppConstants.KEY_ACCOUNT);
        PrefsUtil.remove(fragment.getActivity(), AppConstants.KEY_PORTRAIT);
        PrefsUtil.remove(fragment.getActivity(), AppConstants.KEY_USER_NAME);
        PrefsUtil.remove(fragment.getActivity(), AppConstants.KEY_VIP);
        ApiClient.getInstance().getAccountService().logout(fragment.activity);
        fragment.loadUserInfo();
    }
}
