/*
 * Load-more handler that increments the fragment's page counter before loading, so each request
 * asks for the page after the last one requested.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;

public class LoveValuableLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final LoveValuableFiveFragment fragment;

    public LoveValuableLoadMoreListener(LoveValuableFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNum++;
        LoveValuableFiveFragment.loadPage(fragment, fragment.pageNum);
    }
}
