/*
 * Failure callback for the index fragment. When the HTTP request fails it only redraws the adapter
 * and leaves the list data as it was.
 */
package app.listener;

import app.net.HttpFailureCallback;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexRefreshCallback implements HttpFailureCallback {

    public final IndexFourFragment fragment;

    public IndexRefreshCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        fragment.adapter.notifyDataSetChanged();
    }
}
