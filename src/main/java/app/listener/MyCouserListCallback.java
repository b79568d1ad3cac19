/*
 * Applies one page of course results to MyCouserListFragment, where loadType is the page number
 * requested. Page 1 sets mItems as the adapter's data, and later pages append and redraw. A short
 * page ends paging, while a failure shows the server message, rolls pageNum back and marks the
 * load as failed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.MyCouserListFragment;
import com.quarato.loveassistant.model.CousersListBean;

import app.config.AppConstants;
import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

public class MyCouserListCallback implements SuccessCallback {

    private final MyCouserListFragment fragment;
    private final int loadType;

    public MyCouserListCallback(MyCouserListFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String msg) {
        final CousersListBean listBean = new JsonParser<CousersListBean>().fromJson(msg, CousersListBean.class);

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }

        if (listBean != null && listBean.code == 200) {
            fragment.mItems.addAll(listBean.data);
            if (loadType == 1) {
                fragment.mAdapter.setNewData(fragment.mItems);
            } else {
                fragment.mAdapter.notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE ends paging; a full page after the first only closes
            // the current load-more.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.mAdapter.loadMoreEnd();
            } else if (loadType > 1) {
                fragment.mAdapter.loadMoreComplete();
            }
        } else {
            // The failure path also runs when the parse yields null, without a toast.
            if (listBean != null)
                ToastUtils.show(fragment.getContext(), listBean.message);
            // A failed page 2 sets pageNum back to 1, so the next load-more asks for page 2 again.
            if (loadType > 1)
                fragment.pageNum = loadType - 1;
            fragment.mAdapter.loadMoreFail();
        }
    }

}
