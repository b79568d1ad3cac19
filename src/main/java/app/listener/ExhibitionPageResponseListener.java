/*
 * Parses a paged exhibition response and merges its items into the fragment's shared list and
 * adapter, then sets the adapter's load-more state. The page fixed at construction decides two
 * things: whether the list replaces or extends the adapter data, and, on failure, whether the
 * spinner stops or the counter steps back.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ExhibitionFragment;
import com.quarato.loveassistant.model.ExhibitionBean;
import app.config.AppConstants;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

/**
 * Unlike ExhibitionResponseListener, this stops refreshing only for page 1, and assumes the refresh
 * layout is non-null.
 */
public class ExhibitionPageResponseListener implements SuccessCallback {
    public final ExhibitionFragment fragment;
    /**
     * Page this response belongs to; every branch below compares it with 1.
     */
    public final int page;

    public ExhibitionPageResponseListener(ExhibitionFragment f, int p) {
        this.fragment = f;
        this.page = p;
    }

    @Override
    public void onSuccess(String result) {
        JsonParser<ExhibitionBean> jsonParser = new JsonParser();
        ExhibitionBean exhibitionBean = jsonParser.parse(result, ExhibitionBean.class);
        if (exhibitionBean != null && exhibitionBean.code == 200) {
            // The items are appended before the adapter is told, so on page 1 setNewData receives
            // the already-filled list.
            ExhibitionFragment.getItems(fragment).addAll(exhibitionBean.data);
            if (page == 1) {
                ExhibitionFragment.getAdapter(fragment).setNewData(ExhibitionFragment.getItems(fragment));
                ExhibitionFragment.getRefreshLayout(fragment).setRefreshing(false);
            } else {
                ExhibitionFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // A page with fewer than AppConstants.pageSize items counts as the last, so load-more
            // ends. A full page 1 leaves load-more as it is, while a full later page completes
            // this round.
            if (exhibitionBean.data.size() < AppConstants.pageSize) {
                ExhibitionFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (page > 1)
                    ExhibitionFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (exhibitionBean != null)
                ToastUtils.show(ExhibitionFragment.ownerActivity(fragment), exhibitionBean.message);
            if (page == 1)
                ExhibitionFragment.getRefreshLayout(fragment).setRefreshing(false);
            else
                ExhibitionFragment.setPageNum(fragment, page - 1);
            // Failures also fail load-more when parsing returned null; a retry asks for the same
            // page.
            ExhibitionFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
