/*
 * Requests the next collection page when the adapter reaches the list end. pageNum is raised
 * before the load, and MyCollectionLoadCallback lowers it again on failure.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.MyCollectionFragment;

public class MyCollectionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{

    private final MyCollectionFragment fragment;

    public MyCollectionLoadMoreListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNum++;
        fragment.loadData(fragment.pageNum);
    }
}
