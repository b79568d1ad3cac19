/*
 * Bridges login results to LoginFragment. A successful login passes openId and accessToken on to
 * loginWithQq, and onLoginError receives a reason and takes no action.
 */
package app.listener;

import com.quarato.loveassistant.fragment.LoginFragment;

import login.LoginListener;

public class LoginCallback implements LoginListener {
    private final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginResult(String openId, String accessToken) {
        fragment.loginWithQq(openId, accessToken);
    }

    @Override
    public void onLoginError(String reason) {

    }
}
