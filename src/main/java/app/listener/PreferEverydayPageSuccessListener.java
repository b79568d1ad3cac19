/*
 * Applies one page of a paged list response to PreferEverydayFourFragment. Items are appended to
 * the fragment's items list, the refresh indicator stops, and the adapter's load-more state is set
 * according to how full the page was. On failure it shows any server message and moves the page
 * counter back, so the next load-more asks for the failed page again.
 */
package app.listener;

import app.config.AppConstants;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;
import com.quarato.loveassistant.model.PerferEverydayBean;

public class PreferEverydayPageSuccessListener implements SuccessCallback {
    private final int page;
    private final PreferEverydayFourFragment fragment;

    public PreferEverydayPageSuccessListener(PreferEverydayFourFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        PerferEverydayBean bean = new JsonParser<PerferEverydayBean>().fromJson(response, PerferEverydayBean.class);
        // The null check allows the refresh layout to be absent when the reply arrives; the page-1
        // branch below calls it again without that check.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            fragment.items.addAll(bean.data);
            // Page 1 hands the whole items list to the adapter through setNewData, and later pages
            // only notify the adapter of the appended rows.
            if (page == 1) {
                fragment.adapter.setNewData(fragment.items);
                fragment.refreshLayout.setRefreshing(false);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

            // A page with fewer items than PAGE_SIZE ends paging. A full later page marks
            // load-more complete, and a full page 1 leaves the load-more state as it is.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.adapter.loadMoreEnd();
            } else if (page > 1) {
                fragment.adapter.loadMoreComplete();
            }

        } else {
            if (bean != null) {
                ToastUtils.show(fragment._mActivity, bean.message);
            }
            // Rolls the counter back: a failed page 3 leaves fragment.page at 2. A failed page 1
            // leaves the counter alone and only marks load-more as failed.
            if (page > 1)
                fragment.page = page - 1;
            fragment.adapter.loadMoreFail();
        }
    }

}
