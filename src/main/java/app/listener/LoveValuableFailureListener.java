/*
 * Network error callback that shows the error message as a toast in the fragment's context; the
 * numeric code is ignored.
 */
package app.listener;

import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;
import app.net.ErrorCallback;
import toast.ToastUtils;

public class LoveValuableFailureListener implements ErrorCallback {
    public final LoveValuableFiveFragment fragment;

    public LoveValuableFailureListener(LoveValuableFiveFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(fragment.getContext(), msg);
    }
}
