package app.ui.handler;

import app.ui.update.UpdateResultCallback;
import login.LoginListener;

/**
 * Hands the result of a QQ sign-in (QqLoginHelper) to the profile screen's QQ bind callback.
 */
public class QqAuthListener implements LoginListener {
    public final UpdateResultCallback callback;

    public QqAuthListener(UpdateResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginResult(String openId, String accessToken) {
        // Passed on in the order received: openId first, accessToken second, whatever the
        // callback's parameters are named.
        callback.onUpdateResult(openId, accessToken);
    }

    @Override
    public void onLoginError(String reason) {
        callback.onError(reason);
    }
}
