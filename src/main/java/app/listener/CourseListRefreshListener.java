/*
 * Pull-to-refresh handler for the course list that restarts paging from page 1.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.CouserListFragment;

public class CourseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CouserListFragment fragment;

    public CourseListRefreshListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CouserListFragment.setPageNum(fragment, 1);
        // The shared list is emptied before loading because the success callback appends to it, so
        // the page 1 results replace the old items instead of following them.
        CouserListFragment.getCourses(fragment).clear();
        CouserListFragment.loadPage(fragment, CouserListFragment.getPageNum(fragment));
    }
}
