package app.listener;

import com.quarato.loveassistant.fragment.MyCouserListFragment;
import com.quarato.loveassistant.model.CousersListBean;

import app.config.AppConstants;
import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

/**
 * Handles one page of the user's course list; a loadType of 1 rebinds the adapter, and higher
 * values append a page.
 */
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

        // The spinner stops before the result is checked, so it stops on errors too.
        if (MyCouserListFragment.getSwipeRefresh(fragment) != null) {
            MyCouserListFragment.getSwipeRefresh(fragment).setRefreshing(false);
        }

        // The non-short-circuit & evaluates listBean.code even when listBean is null.
        if (listBean != null & listBean.code == 200) {
            MyCouserListFragment.getItems(fragment).addAll(listBean.data);
            if (loadType == 1) {
                MyCouserListFragment.getAdapter(fragment).setNewData(MyCouserListFragment.getItems(fragment));
            } else {
                MyCouserListFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page shorter than PAGE_SIZE marks the list as complete, so further load-more
            // requests stop.
            if (listBean.data.size() < AppConstants.PAGE_SIZE) {
                MyCouserListFragment.getAdapter(fragment).loadMoreEnd();
            } else if (loadType > 1) {
                MyCouserListFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            // The failure path also runs when the parse yields null, and it reads message from
            // that result.
            ToastUtils.show(MyCouserListFragment.getContext(fragment), listBean.message);
            MyCouserListFragment.getAdapter(fragment).loadMoreFail();
        }
    }

}
