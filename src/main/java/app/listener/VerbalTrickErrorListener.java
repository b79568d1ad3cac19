/*
 * Error callback that shows the network error message as a toast on the verbal-trick fragment's
 * activity, ignoring the numeric code.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import app.net.ErrorCallback;
import toast.ToastUtils;

public class VerbalTrickErrorListener implements ErrorCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickErrorListener(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(fragment._mActivity, msg);
    }
}
