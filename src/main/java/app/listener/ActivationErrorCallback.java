/*
 * Shows the error message from a failed activation request as a toast on the activation-code
 * fragment's activity. The status code is ignored.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import app.net.ErrorCallback;
import toast.ToastUtils;

public class ActivationErrorCallback implements ErrorCallback {

    public final ActivationCodeFourFragment fragment;

    public ActivationErrorCallback(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        ToastUtils.show(fragment._mActivity, errorMsg);
    }
}
