/*
 * Binds search-ranking entries to rows that show a rank number, the entry name, an optional sub
 * name and a hot icon. Each row's root view carries the whole item as its tag, so a click handler
 * set on the list can read the entry back from the view.
 */
package com.quarato.loveassistant.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.RankingItemBean;

import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<RankingItemBean, BaseViewHolder> {

    public RankingListAdapter(@Nullable List<RankingItemBean> data) {
        super(R.layout.item_ranking_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankingItemBean item) {
        // The rank is the holder's adapter position, so it starts at 0 and includes any header
        // rows placed before the data.
        helper.setText(R.id.tv_order, helper.getAdapterPosition() + "");
        helper.setText(R.id.title_tv, item.name);
        // With a sub name, the second keyword view shows "| " and the name; otherwise it is
        // hidden, so a recycled row never keeps an earlier sub name.
        if (!TextUtils.isEmpty(item.subName)) {
            helper.setText(R.id.tv_keyword_2, "| " + item.subName);
            helper.setGone(R.id.tv_keyword_2, true);
        } else {
            helper.setGone(R.id.tv_keyword_2, false);
        }
        if (item.searchHot == 1) {
            helper.setImageResource(R.id.iv_hot, R.drawable.ic_ranking_hot);
        } else {
            helper.setImageResource(R.id.iv_hot, R.drawable.ic_ranking_hot);
        }
        helper.setTag(R.id.searchword_item_layout, item);
    }
}
