/*
 * Parses a love-valuable page response, logs the raw body and applies it to the fragment's item
 * list and adapter. Page 1 replaces the adapter data; later pages extend it. The refresh spinner
 * stops when a refresh layout exists, and a short page ends load-more. On failure, the server
 * message is toasted and the page counter moves back.
 */
package app.listener;

import android.util.Log;

import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;
import com.quarato.loveassistant.model.LoveValuableBean;
import app.config.AppConstants;
import app.net.SuccessCallback;
import app.json.JsonParser;
import toast.ToastUtils;

public class LoveValuableResponseListener implements SuccessCallback {
    public final LoveValuableFiveFragment fragment;
    public final int page;

    public LoveValuableResponseListener(LoveValuableFiveFragment f, int p) {
        this.fragment = f;
        this.page = p;
    }

    @Override
    public void onSuccess(String result) {
        // Logs the whole response body at error level under the tag "response".
        Log.e("response", result);
        JsonParser<LoveValuableBean> jsonParser = new JsonParser();
        LoveValuableBean loveValuableBean = jsonParser.parse(result, LoveValuableBean.class);
        if (LoveValuableFiveFragment.getRefreshLayout(fragment) != null)
            LoveValuableFiveFragment.getRefreshLayout(fragment).setRefreshing(false);

        if (loveValuableBean != null && loveValuableBean.code == 200) {
            LoveValuableFiveFragment.getItems(fragment).addAll(loveValuableBean.data);
            if (page == 1) {
                LoveValuableFiveFragment.getAdapter(fragment).setNewData(LoveValuableFiveFragment.getItems(fragment));
            } else {
                LoveValuableFiveFragment.getAdapter(fragment).notifyDataSetChanged();
            }
            if (loveValuableBean.data.size() < AppConstants.pageSize) {
                LoveValuableFiveFragment.getAdapter(fragment).loadMoreEnd();
            } else {
                if (page > 1)
                    LoveValuableFiveFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (loveValuableBean != null)
                ToastUtils.show(fragment.getActivity(), loveValuableBean.message);
            // Rolling back means the next load-more increment asks for the failed page again; for
            // example, a failed page 4 leaves pageNum at 3.
            if (page > 1)
                fragment.pageNum = page - 1;
            LoveValuableFiveFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
