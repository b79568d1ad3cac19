/*
 * Item-click handler that reads the tapped entry's wechat value and asks the fragment to show its
 * receive dialog with it.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.LoveValuableFiveFragment;

public class LoveValuableItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LoveValuableFiveFragment fragment;

    public LoveValuableItemClickListener(LoveValuableFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes fragment.mItems, which must match the adapter's order.
        String wechat  = fragment.mItems.get(position).wechat;
        fragment.showReceiveDialog(wechat);
    }
}
