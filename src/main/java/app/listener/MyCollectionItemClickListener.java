/*
 * Opens a content-detail web page for a tapped collection item. The item's id is appended to
 * AppConstants.detailUrl and passed, with a fixed title and mode 2, to a new WebViewFourFragment
 * started on the host activity.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.MyCollectionFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import app.config.AppConstants;

public class MyCollectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyCollectionFragment fragment;

    public MyCollectionItemClickListener(MyCollectionFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String detailId = fragment.mItems.get(position).id;
        // Items with a null or empty id open nothing.
        if (!TextUtils.isEmpty(detailId)) {
            WebViewFourFragment webViewFragment = WebViewFourFragment.newInstance(detailId, AppConstants.detailUrl + detailId, "内容详情",2);
            fragment._mActivity.start(webViewFragment);
        }
    }
}
