/*
 * Parses the verification-code reply as a BaseBean and branches on its JSON code. Code 200 starts
 * the login fragment's countdown timer; any other code toasts the server's message.
 */
package listener;

import com.quarato.loveassistant.fragment.LoginFragment;
import com.quarato.loveassistant.model.BaseBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 验证码已发出：开始倒计时；服务器拒绝时显示它的提示
 */
public class CheckCodeSuccessCallback implements SuccessCallback {

    public final LoginFragment fragment;

    public CheckCodeSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        BaseBean baseBean = new JsonParser<BaseBean>().fromJson(response, BaseBean.class);
        // If parsing yields null, neither branch runs: no toast is shown and the timer stays idle.
        if (baseBean != null && baseBean.code == 200) {
            ToastUtils.show(fragment.activity, "验证码已发送");
            fragment.countDownTimer.start();
        } else if (baseBean != null) {
            ToastUtils.show(fragment.activity, baseBean.message);
        }
    }
}
