/*
 * Handles taps on the buttons of one sentence inside a group of verbal tricks. The copy button
 * puts the sentence's text on the clipboard and shows a toast, and the action button passes the
 * position to the page listener that the adapter holds.
 */
package helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VerbalTrickListAdapter;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;

import app.util.ClipboardHelper;
import toast.ToastUtils;

/**
 * 一组话术里某一句的点击：复制这句话，或交给页面（会员提示）
 */
public class SearchResultChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VerbalTrickListAdapter adapter;
    /**
     * The group whose sentences this child list shows; position indexes
     * item.verbalTrickListPageBean.contents.
     */
    public final VerbalTrickListItemBean item;

    public SearchResultChildClickListener(VerbalTrickListAdapter adapter, VerbalTrickListItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.copyTv:
                //复制这句话术
                ClipboardHelper.copy(VerbalTrickListAdapter.getContext(adapter), item.verbalTrickListPageBean.contents.get(position).content);
                ToastUtils.showShort(VerbalTrickListAdapter.getContext(adapter), "复制成功");
                break;
            case R.id.action_tv:
                // Only the position is passed on; the page decides what to show, such as a
                // membership prompt.
                VerbalTrickListAdapter.getListener(adapter).onKeywordClick(position);
                break;
        }
    }
}
