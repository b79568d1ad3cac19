package login;

/**
 * 第三方登录结果：QQ 登录（qq.QqLoginHelper）完成或失败时回调，在主线程。
 */
public interface LoginListener {

    /**
     * @param openId      the account's id at the sign-in service (QQ: openid)
     * @param accessToken the token the service gave for it
     */
    void onLoginResult(String openId, String accessToken);

    /**
     * @param reason why the login did not complete (cancelled or failed)
     */
    void onLoginError(String reason);
}
