/*
 * Forwards a tap on a life-exhibition menu row. The adapter is told the position first, then the
 * fragment's selectMenu acts on that same position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.LifeExhibitionMenuFragment;

public class LifeExhibitionMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final LifeExhibitionMenuFragment fragment;

    public LifeExhibitionMenuItemClickListener(LifeExhibitionMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.adapter.selectItem(position);
        // The adapter passed to the callback is not used here; only the fragment's adapter field
        // receives the position.
        fragment.selectMenu(position);
    }
}
