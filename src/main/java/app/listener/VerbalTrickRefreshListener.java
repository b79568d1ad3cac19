/*
 * Swipe refresh on VerbalTrickListFragment resets paging to page 1, empties dataList and requests
 * the first page again with the current word and categoryId.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickRefreshListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.pageNum = 1;
        // The page 1 response clears dataList again, so this early clear only affects the list
        // until the reply arrives.
        this.fragment.dataList.clear();
        this.fragment.requestWordList(this.fragment.pageNum, this.fragment.word, this.fragment.categoryId);
    }
}
