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

    /**
     * Stops the refresh spinner first, whatever the outcome. On code 200, the page's items are
     * appended to the shared list. Page 1 resets the adapter to that list, and later pages only
     * notify. A page shorter than PAGE_SIZE ends load-more. Example: with PAGE_SIZE 10, a page of
     * 7 items calls loadMoreEnd. A full page beyond page 1 calls loadMoreComplete. A failure shows
     * the message if present and marks load-more failed.
     */
    @Override
    public void onSuccess(String response) {
        PerferEverydayBean bean = new JsonParser<PerferEverydayBean>().fromJson(response, PerferEverydayBean.class);
        if (PreferEverydayFourFragment.getRefreshLayout(fragment) != null) {
            PreferEverydayFourFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            PreferEverydayFourFragment.getDataList(fragment).addAll(bean.data);
            if (page == 1) {
                PreferEverydayFourFragment.getAdapter(fragment).setNewData(PreferEverydayFourFragment.getDataList(fragment));
                PreferEverydayFourFragment.getRefreshLayout(fragment).setRefreshing(false);
            } else {
                PreferEverydayFourFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                PreferEverydayFourFragment.getAdapter(fragment).loadMoreEnd();
            } else if (page > 1) {
                PreferEverydayFourFragment.getAdapter(fragment).loadMoreComplete();
            }

        } else {
            if (bean != null) {
                ToastUtils.show(PreferEverydayFourFragment.getHostContext(fragment), bean.message);
            }
            PreferEverydayFourFragment.getAdapter(fragment).loadMoreFail();
        }
    }

}
