/*
 * Turns the EditResultCallback shape into a sign-in: the two strings it receives, openId then
 * token, are passed in that order to LoginFragment.loginWithWechat.
 */
package listener;

import com.quarato.loveassistant.fragment.LoginFragment;

import app.ui.edit.EditResultCallback;

/**
 * 微信授权的结果：成功时用 openId 和 token 登录；失败时 ShareHelper 已经提示过，这里不再处理
 */
public class WechatLoginListener implements EditResultCallback {

    public final LoginFragment fragment;

    public WechatLoginListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditResult(String openId, String token) {
        fragment.loginWithWechat(openId, token);
    }

    @Override
    public void onError(String msg) {
    }
}
