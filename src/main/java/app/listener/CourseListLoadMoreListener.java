/*
 * Load-more handler for the course list. It advances the fragment's shared page counter and asks
 * the fragment to load that page. CourseListSuccessCallback later rolls the counter back if that
 * page fails.
 */
package app.listener;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.CouserListFragment;

public class CourseListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CouserListFragment fragment;

    public CourseListLoadMoreListener(CouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("onLoadMoreRequested","onLoadMoreRequested");
        fragment.pageNum++;
        CouserListFragment.loadPage(fragment, CouserListFragment.getPageNum(fragment));
    }
}
