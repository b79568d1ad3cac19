/*
 * Item-click handler for the daily list. A user with a non-empty stored token gets the tapped
 * item's detail opened through AppUtils.openDetail. Anyone else gets a login toast instead.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;

import app.config.AppConstants;
import toast.ToastUtils;
import app.util.AppUtils;
import app.util.PrefsUtil;

public class PreferEverydayItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final PreferEverydayFourFragment fragment;

    public PreferEverydayItemClickListener(PreferEverydayFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The token is read with an empty-string default, so a missing key counts the same as
        // signed out.
        if (!TextUtils.isEmpty((String) PrefsUtil.get(fragment._mActivity, AppConstants.KEY_TOKEN, ""))) {
            String id = fragment.adapter.getData().get(position).id;
            // The detail URL is the URL_CONTENT_DETAIL constant with the item id appended. For
            // example, id 42 gives that base followed directly by 42.
            String url = AppConstants.URL_CONTENT_DETAIL + id;
            int showVip = fragment.adapter.getData().get(position).showVip;

            AppUtils.openDetail(fragment._mActivity, id, url, "内容详情", 2, showVip);
        } else {
            ToastUtils.show(fragment._mActivity, R.string.string_login_cgb_wxfx);
        }
    }
}
