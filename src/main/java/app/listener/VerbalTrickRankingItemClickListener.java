/*
 * Item-click handler for the ranking list. It reacts only to clicks on a view with id
 * searchword_item_layout and reads a RankingItemBean from that view's tag. It then searches the
 * item's name or, when categoryType is 0, shows the member dialog.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;
import com.quarato.loveassistant.model.RankingItemBean;

/**
 * Handles taps on ranking items: a tap on the row searches the word tagged on it.
 */
public class VerbalTrickRankingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingItemClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.searchword_item_layout) {
            RankingItemBean itemBean = (RankingItemBean) view.getTag();
            // A row with no tag is ignored.
            if (itemBean == null) return;
            // Unlike the search button, no login or hot-tab check runs before this branch.
            if (!list.categoryType.equals("0")) {
                // When canSearch is false, nothing happens. After a search starts, the search
                // input is cleared.
                if (VerbalTrickRankingFourList.canSearch) {
                    list._mActivity.start(VerbalTrickListFragment.newInstance(itemBean.name, null, ""));
                    list.searchInput.setText("");
                }
            } else {
                // An existing memberDialog is shown again; showMemberDialog is called only when it
                // is null.
                if (list.memberDialog != null) {
                    list.memberDialog.show();
                } else {
                    list.showMemberDialog();
                }
            }
        }
    }
}
