/*
 * Error callback for the index fragment. It only redraws the adapter, so the list keeps showing
 * the rows it already holds.
 */
package app.listener;

import app.net.ErrorCallback;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexNotifyCallback implements ErrorCallback {

    public final IndexFourFragment fragment;

    public IndexNotifyCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String errorMsg) {
        fragment.adapter.notifyDataSetChanged();
    }
}
