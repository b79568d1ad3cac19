/*
 * Runs when the FM list adapter asks for more rows: it advances the fragment's page counter and
 * requests that page.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.FMListFragment;

/**
 * 加载数据
 */
public class FMListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final FMListFragment fragment;

    public FMListLoadMoreListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is increased before it is read, so with pageNum at 1 the request is for page
        // 2.
        fragment.pageNum++;
        FMListFragment.loadPage(fragment, FMListFragment.getPageNum(fragment));
    }
}
