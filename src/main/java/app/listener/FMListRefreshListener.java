/*
 * Restarts the FM list when it is swiped to refresh, working through the fragment's static
 * accessors. It sets paging back to 1, clears the loaded items and loads page 1.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.FMListFragment;

public class FMListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FMListFragment fragment;

    public FMListRefreshListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMListFragment.setPageNum(fragment, 1);
        // Clearing gives later load-more pages a fresh list to append to, starting from page 1.
        FMListFragment.getItems(fragment).clear();
        FMListFragment.loadPage(fragment, FMListFragment.getPageNum(fragment));
    }
}
