/*
 * Error callback for the login request. onError ignores the status code and the response body and
 * does nothing.
 */
package app.listener;

import com.quarato.loveassistant.fragment.LoginFragment;
import app.net.ErrorCallback;

public class LoginErrorCallback implements ErrorCallback {

    public final LoginFragment fragment;

    public LoginErrorCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onError(int statusCode, String errorResponse) {

    }
}
