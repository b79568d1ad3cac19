package app.listener;

import app.net.ErrorCallback;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

/**
 * 话术错误
 */

public class VerbalTrickToastCallback implements ErrorCallback {

    public final VerbalTrickListFragment o;

    public VerbalTrickToastCallback(VerbalTrickListFragment order) {

        this.o = order;

    }

    @Override
    public void onError(int errNo, String errMessage) {
        ToastUtils.show(o._mActivity, errMessage);
    }
}
