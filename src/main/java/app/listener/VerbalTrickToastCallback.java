/*
 * Shows the error message from a failed verbal trick request as a toast on the fragment's
 * activity; the error number is not used.
 */
package app.listener;

import app.net.ErrorCallback;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 话术错误
 */

public class VerbalTrickToastCallback implements ErrorCallback {

    public final VerbalTrickListFragment fragment;

    public VerbalTrickToastCallback(VerbalTrickListFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onError(int errNo, String errMessage) {
        ToastUtils.show(fragment._mActivity, errMessage);
    }
}
