/*
 * Shows one fixed toast when the verification-code request fails; the code and msg it receives are
 * not shown.
 */
package listener;

import com.quarato.loveassistant.fragment.LoginFragment;

import app.net.ErrorCallback;
import toast.ToastUtils;

/**
 * 获取验证码的请求失败
 */
public class CheckCodeErrorCallback implements ErrorCallback {

    public final LoginFragment fragment;

    public CheckCodeErrorCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(fragment.activity, "验证码获取失败");
    }
}
