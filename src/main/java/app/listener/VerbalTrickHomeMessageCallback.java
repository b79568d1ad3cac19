/*
 * Shows the message of a failed home request as a toast on the fragment's activity, whatever the
 * error code.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;

import toast.ToastUtils;
import app.net.ErrorCallback;

public class VerbalTrickHomeMessageCallback implements ErrorCallback {

    private final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeMessageCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(fragment._mActivity, message);
    }
}
