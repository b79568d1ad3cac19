/*
 * Swipe refresh on IndexFourFragment empties verbalTricks and requests the index data again.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final IndexFourFragment fragment;

    public IndexRefreshListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The list is emptied before the request is sent, so it stays empty until the index
        // response fills it.
        this.fragment.verbalTricks.clear();
        this.fragment.requestIndexInfo();
    }
}
