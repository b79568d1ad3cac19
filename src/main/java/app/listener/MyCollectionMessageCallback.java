package app.listener;

import com.quarato.loveassistant.fragment.MyCollectionFragment;

import app.http.ErrorCallback;
import app.toast.ToastUtils;

/**
 * Shows the server's error message as a toast in the collection screen; the code is not used.
 */
public class MyCollectionMessageCallback implements ErrorCallback {

    private final MyCollectionFragment fragment;

    public MyCollectionMessageCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(int code, String message) {
        ToastUtils.show(MyCollectionFragment.getContextOf(fragment), message);
    }

}
