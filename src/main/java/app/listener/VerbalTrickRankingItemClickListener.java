package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;
import com.quarato.loveassistant.model.RankingItemBean;

/**
 * Handles taps on ranking items; only the search icon reacts, and other views in the row are
 * ignored.
 */
public class VerbalTrickRankingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingItemClickListener(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ranking_item_search_iv) {
            // The row's bean is read from the view tag, and a missing tag makes the tap do
            // nothing.
            RankingItemBean itemBean = (RankingItemBean) view.getTag();
            if (itemBean == null) return;
            // Category type "0" opens the member dialog instead of searching, as in the search
            // button handler.
            if (!VerbalTrickRankingFourList.getCategoryType(list).equals("0")) {
                if (VerbalTrickRankingFourList.canSearch) {
                    // The item name is used as the search query, and the input box is cleared
                    // afterwards.
                    VerbalTrickRankingFourList.getHostActivityForRating(list).b(VerbalTrickListFragment.newInstance(itemBean.name, null, ""));
                    VerbalTrickRankingFourList.getSearchInput(list).setText("");
                }
            } else {
                if (VerbalTrickRankingFourList.getMemberDialog(list) != null) {
                    VerbalTrickRankingFourList.getMemberDialog(list).show();
                } else {
                    VerbalTrickRankingFourList.invokeShowMemberDialog(list);
                }
            }
        }
    }
}
