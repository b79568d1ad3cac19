/*
 * Applies one page of FM list results to the list fragment, where loadType is the page that was
 * requested. Page 1 hands the item list to the adapter as new data, and a higher page only appends
 * and redraws. A short page ends paging, while a failed reply rolls the page counter back and
 * marks the load as failed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.FMListFragment;
import com.quarato.loveassistant.model.CousersListBean;

import app.config.AppConstants;
import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

public class FMListCallback implements SuccessCallback {

    private final FMListFragment fragment;
    private final int loadType;

    public FMListCallback(FMListFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String msg) {
        final CousersListBean listBean = new JsonParser<CousersListBean>().fromJson(msg, CousersListBean.class);

        if (FMListFragment.getRefreshLayout(fragment) != null) {
            FMListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }

        if (listBean != null && listBean.code == 200) {
            // Items are always appended, so page 1 shows only fresh rows when the list was cleared
            // beforehand.
            FMListFragment.getItems(fragment).addAll(listBean.data);

            if (loadType == 1) {
                FMListFragment.getAdapter(fragment).setNewData(FMListFragment.getItems(fragment));
            } else {
                FMListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page with fewer items than PAGE_SIZE is the last one, so loadMoreEnd stops further
            // requests; a full later page just closes the current load-more.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                FMListFragment.getAdapter(fragment).loadMoreEnd();
            } else if (loadType > 1) {
                FMListFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            // A null parse result also lands here, without a toast.
            if (listBean != null)
                ToastUtils.show(fragment.activity, listBean.message);
            // This undoes the load-more increment: a failed page 3 sets pageNum back to 2, so the
            // next request asks for page 3 again.
            if (loadType > 1)
                fragment.pageNum = loadType - 1;
            FMListFragment.getAdapter(fragment).loadMoreFail();
        }
    }

}
