/*
 * Restarts paging when the course list is swiped to refresh. It resets the page counter to 1,
 * empties the loaded items and loads the first page again.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.MyCouserListFragment;

/**
 * 刷新
 */

public class CourseListRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final MyCouserListFragment fragment;

    public CourseListRefreshListener2(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        // Clearing before the load keeps page 1 from being appended after the old rows.
        fragment.mItems.clear();
        fragment.loadList(fragment.pageNum);
    }
}
