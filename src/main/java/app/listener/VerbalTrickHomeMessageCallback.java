package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickHomeFragment;

import app.toast.ToastUtils;
import app.http.ErrorCallback;

/**
 * Shows a toast with the error message on the verbal-trick home screen; the code is not used.
 */
public class VerbalTrickHomeMessageCallback implements ErrorCallback {

    private final VerbalTrickHomeFragment fragment;

    public VerbalTrickHomeMessageCallback(VerbalTrickHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(int code, String message) {
        ToastUtils.show(VerbalTrickHomeFragment.getOwnerActivity(fragment), message);
    }
}
