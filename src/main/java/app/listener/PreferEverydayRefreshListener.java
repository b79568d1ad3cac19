package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;

/**
 * Pull to refresh restarts the daily list from page 1.
 */
public class PreferEverydayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PreferEverydayFourFragment fragment;

    public PreferEverydayRefreshListener(PreferEverydayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        PreferEverydayFourFragment.setPage(fragment, 1);
        // Items are cleared before the request, so the list stays empty until the response
        // arrives.
        PreferEverydayFourFragment.getItems(fragment).clear();
        PreferEverydayFourFragment.requestList(fragment, PreferEverydayFourFragment.getPage(fragment));
    }
}
