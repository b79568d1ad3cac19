/*
 * Requests the next course page at the list end. pageNum is raised before loadList, and
 * MyCouserListCallback lowers it again if that page fails.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.MyCouserListFragment;

public class MyCouserListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{

    private final MyCouserListFragment fragment;

    public MyCouserListLoadMoreListener(MyCouserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNum++;
        fragment.loadList(fragment.pageNum);
    }
}
