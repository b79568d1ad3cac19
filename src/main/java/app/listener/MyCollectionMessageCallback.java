/*
 * Shows the message of a failed collection request as a toast on the fragment's activity; the
 * error code is not consulted.
 */
package app.listener;

import com.quarato.loveassistant.fragment.MyCollectionFragment;

import app.net.ErrorCallback;
import toast.ToastUtils;

public class MyCollectionMessageCallback implements ErrorCallback {

    private final MyCollectionFragment fragment;

    public MyCollectionMessageCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(fragment._mActivity, message);
    }

}
