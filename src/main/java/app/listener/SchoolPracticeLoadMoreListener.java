/*
 * Load-more handler for the school-practice fragment. It increments the page counter first, so
 * loadPage receives the new page number, e.g. 2 becomes 3 and page 3 is requested.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.SchoolPracticeFragment;

public class SchoolPracticeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final SchoolPracticeFragment fragment;

    public SchoolPracticeLoadMoreListener(SchoolPracticeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNum++;
        fragment.loadPage(fragment.pageNum);
    }
}
