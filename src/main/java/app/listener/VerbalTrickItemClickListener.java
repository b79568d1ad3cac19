/*
 * Item click handler for the verbal-trick list that branches on the clicked view's id. Only the
 * search bar root is handled; it opens a new VerbalTrickSearchFourFragment on the host activity.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VerbalTrickFragment fragment;

    public VerbalTrickItemClickListener(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other view id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.search_bar_root:
                VerbalTrickSearchFourFragment verbalTrickSearchFourFragment = VerbalTrickSearchFourFragment.newInstance();
                fragment._mActivity.start(verbalTrickSearchFourFragment);
                break;
        }
    }
}
