/*
 * Pull-to-refresh handler for the daily list. It resets page to 1 and clears items before
 * requesting that page, so the list starts again from the first page with no old entries.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;

public class PreferEverydayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PreferEverydayFourFragment fragment;

    public PreferEverydayRefreshListener(PreferEverydayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.items.clear();
        fragment.requestList(fragment.page);
    }
}
