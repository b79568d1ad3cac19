/*
 * Handles an HTTP failure on the activation-code fragment by showing a toast on that fragment's
 * activity.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import app.net.HttpFailureCallback;
import toast.ToastUtils;

public class ActivationFailureCallback implements HttpFailureCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationFailureCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        // The toast shows the literal text onFailure, not any message from the request.
        ToastUtils.show(fragment._mActivity, "onFailure");
    }
}
