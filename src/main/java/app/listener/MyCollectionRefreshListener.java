/*
 * Restarts the collection list from page 1 on pull-to-refresh. mItems is cleared first because the
 * load callback appends to it before handing it to setNewData.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.MyCollectionFragment;

public class MyCollectionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MyCollectionFragment fragment;

    public MyCollectionRefreshListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        fragment.mItems.clear();
        fragment.loadData(fragment.pageNum);
    }
}
