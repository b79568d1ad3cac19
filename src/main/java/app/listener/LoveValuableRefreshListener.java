/*
 * Pull-to-refresh that resets the fragment's page counter to 1, empties its item list and requests
 * page 1 again.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;

public class LoveValuableRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoveValuableFiveFragment fragment;

    public LoveValuableRefreshListener(LoveValuableFiveFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        // The adapter is not notified here. The page-1 response later replaces its data through
        // setNewData.
        LoveValuableFiveFragment.getItems(fragment).clear();
        LoveValuableFiveFragment.loadPage(fragment, fragment.pageNum);
    }
}
