package app.ui.edit;

/**
 * Result of a WeChat sign-in (ShareHelper.login): the two values the sign-in gives back (the
 * login screen reads them as openId and access token, the profile screen as token and
 * nickname), or why it failed.
 */
public interface EditResultCallback {

    /**
     * Callers read the two values by position; which value is the token depends on the screen.
     */
    void onEditResult(String token, String nickname);

    void onError(String msg);
}
