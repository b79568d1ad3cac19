package app.listener;

import app.callback.ErrorCallback;
import app.util.ToastUtils;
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
        ToastUtils.show(VerbalTrickListFragment.getHostActivityForDialog(o), errMessage);
    }
}
