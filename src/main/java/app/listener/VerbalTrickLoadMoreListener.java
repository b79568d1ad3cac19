/*
 * Load-more for VerbalTrickListFragment: it advances pageNum and requests that page with the
 * fragment's current word and categoryId, and VerbalTrickListResponseCallback then appends the
 * rows.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickLoadMoreListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes first, so the request asks for the next page; for example, page 1
        // becomes 2.
        this.fragment.pageNum++;
        this.fragment.requestWordList(this.fragment.pageNum, this.fragment.word, this.fragment.categoryId);
    }
}
