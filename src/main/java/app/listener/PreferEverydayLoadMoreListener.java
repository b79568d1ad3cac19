package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;

/**
 * Loads the next page of the daily list when the adapter asks for more.
 */
public class PreferEverydayLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final PreferEverydayFourFragment fragment;

    public PreferEverydayLoadMoreListener(PreferEverydayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; the list callback steps it back if the request
        // fails, so a retry asks for the same page.
        fragment.page++;
        fragment.requestList(fragment.page);
    }
}
