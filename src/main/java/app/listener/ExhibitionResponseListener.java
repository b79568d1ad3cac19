/*
 * Parses an exhibition page response and applies it to the fragment's shared item list and
 * adapter. Page 1 replaces the adapter data and later pages extend it. The adapter's load-more
 * state is then set. On failure, the server message is toasted when the body parsed, and the page
 * counter steps back for pages after the first.
 */
package app.listener;

import com.quarato.loveassistant.fragment.ExhibitionFragment;
import com.quarato.loveassistant.model.ExhibitionBean;
import app.config.AppConstants;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class ExhibitionResponseListener implements SuccessCallback {
    public final ExhibitionFragment fragment;
    public final int page;

    public ExhibitionResponseListener(ExhibitionFragment f, int p) {
        this.fragment = f;
        this.page = p;
    }

    @Override
    public void onSuccess(String result) {
        JsonParser<ExhibitionBean> jsonParser = new JsonParser();
        ExhibitionBean exhibitionBean = jsonParser.parse(result, ExhibitionBean.class);
        // The null check allows fragments with no refresh layout. This runs before success is
        // checked, so the spinner stops for every page and on failures too.
        if (ExhibitionFragment.getRefreshLayout(fragment) != null)
            ExhibitionFragment.getRefreshLayout(fragment).setRefreshing(false);

        if (exhibitionBean != null && exhibitionBean.code == 200) {
            ExhibitionFragment.getItems(fragment).addAll(exhibitionBean.data);
            if (page == 1) {
                ExhibitionFragment.getAdapter(fragment).setNewData(ExhibitionFragment.getItems(fragment));
            } else {
                ExhibitionFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            // Fewer than AppConstants.pageSize items marks the last page. A full page after the
            // first completes this load-more round so another can start.
            if (exhibitionBean.data.size() < AppConstants.pageSize) {
                ExhibitionFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (page > 1)
                    ExhibitionFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (exhibitionBean != null)
                ToastUtils.show(ExhibitionFragment.hostActivity(fragment), exhibitionBean.message);
            if (page > 1)
                ExhibitionFragment.setPageNum(fragment, page - 1);
            // A null parse result also marks load-more as failed, but shows no toast; a retry asks
            // for the same page.
            ExhibitionFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
