/*
 * Applies one page of collection results to MyCollectionFragment, where loadType is the page that
 * was requested. Page 1 sets mItems as the adapter's new data, and later pages append and redraw.
 * A short page ends paging, while a failure rolls pageNum back so the next load-more retries the
 * same page.
 */
package app.listener;

import com.quarato.loveassistant.fragment.MyCollectionFragment;
import com.quarato.loveassistant.model.PerferEverydayBean;

import app.config.AppConstants;
import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

public class MyCollectionLoadCallback implements SuccessCallback {

    private final MyCollectionFragment fragment;
    private final int loadType;

    public MyCollectionLoadCallback(MyCollectionFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String msg) {
        // The spinner is stopped before parsing, so it stops even when the reply cannot be used.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        final PerferEverydayBean listBean = new JsonParser<PerferEverydayBean>().fromJson(msg, PerferEverydayBean.class);
        if (listBean != null && listBean.code == 200) {
            fragment.mItems.addAll(listBean.data);
            if (loadType == 1) {
                fragment.mAdapter.setNewData(fragment.mItems);
            } else {
                fragment.mAdapter.notifyDataSetChanged();
            }
            // A page with fewer items than PAGE_SIZE is treated as the last one; a full page 2 or
            // beyond only closes the current load-more.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.mAdapter.loadMoreEnd();
            } else if (loadType > 1) {
                fragment.mAdapter.loadMoreComplete();
            }
        } else {
            // A null parse result reaches this branch too, without a toast.
            if (listBean != null)
                ToastUtils.show(fragment._mActivity, listBean.message);
            // For example, a failed page 4 sets pageNum to 3, which undoes the increment made by
            // MyCollectionLoadMoreListener.
            if (loadType > 1)
                fragment.pageNum = loadType - 1;
            fragment.mAdapter.loadMoreFail();
        }
    }

}
