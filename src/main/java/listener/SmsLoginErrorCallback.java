/*
 * Shows one fixed toast when the SMS login request fails; the code and msg are discarded and the
 * login page stays open.
 */
package listener;

import com.quarato.loveassistant.fragment.LoginFragment;

import app.net.ErrorCallback;
import toast.ToastUtils;

/**
 * 短信登录的请求失败
 */
public class SmsLoginErrorCallback implements ErrorCallback {

    public final LoginFragment fragment;

    public SmsLoginErrorCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(fragment.activity, "登录失败");
    }
}
