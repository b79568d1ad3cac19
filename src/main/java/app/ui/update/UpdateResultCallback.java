package app.ui.update;

/**
 * Result of a QQ sign-in used to bind QQ on the profile screen: the access token and the user's
 * nickname, or why it failed.
 */
public interface UpdateResultCallback {

    /**
     * Called from QqAuthListener with the two sign-in values in the order QQ gives them.
     */
    void onUpdateResult(String token, String nickname);

    void onError(String msg);
}
