package app.ui.edit;

/**
 * Result of a WeChat sign-in (ShareHelper.login): the access token and the user's nickname, or
 * why it failed.
 */
public interface EditResultCallback {

    void onEditResult(String token, String nickname);

    void onError(String msg);
}
