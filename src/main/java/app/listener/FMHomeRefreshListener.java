/*
 * Starts a home-page reload on pull-to-refresh; FMHomeRefreshCallback later stops the spinner and
 * rebuilds the rows.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.FMHomeFragment;

public class FMHomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final FMHomeFragment fragment;

    public FMHomeRefreshListener(FMHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FMHomeFragment.reloadHomePage(fragment);
    }
}
