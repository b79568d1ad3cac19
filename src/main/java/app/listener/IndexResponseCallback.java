/*
 * Error callback for the index fragment. It logs the error message under the tag index_response
 * and shows the same message as a toast in the fragment's activity.
 */
package app.listener;

import android.util.Log;

import app.net.ErrorCallback;
import toast.ToastUtils;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexResponseCallback implements ErrorCallback {

    public final IndexFourFragment fragment;

    public IndexResponseCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {
        Log.e("index_response", errorMsg);
        ToastUtils.show(fragment._mActivity, errorMsg);
    }
}
