/*
 * Drives a search-results list of mixed rows: a search header, result groups, an empty-result
 * message and a footer, each typed by the delegate and mapped to a layout in the constructor. Each
 * result-group row nests its own vertical list of answers. Copy and action taps in that list go to
 * SearchResultChildClickListener together with the group item. The header wires its clear, back
 * and search buttons with tags that point at the edit text and at each other, so click handlers
 * can reach those views from the clicked one. Helpers read the context and the keyword listener
 * through the static accessors.
 */
package com.quarato.loveassistant.adapter;

import helper.SearchResultChildClickListener;
import helper.VerbalTrickListTypeDelegate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;
import com.quarato.loveassistant.model.VerbalTrickListPageBean;

import java.util.List;

public class VerbalTrickListAdapter extends BaseQuickAdapter<VerbalTrickListItemBean, BaseViewHolder> {

    /**
     * Stays null until setListener is called.
     */
    public KeywordClickListener listener;

    public VerbalTrickListAdapter(@Nullable List<VerbalTrickListItemBean> data) {
        super(data);
        setMultiTypeDelegate(new VerbalTrickListTypeDelegate(this));
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.item_search_result_group)
                .registerItemType(1, R.layout.item_search_header)
                .registerItemType(4, R.layout.view_search_empty)
                .registerItemType(5, R.layout.item_search_footer)
        ;
    }

    // Accessors used by the helper classes
    public static Context getContext(VerbalTrickListAdapter adapter) {
        // mContext is the field inherited from BaseQuickAdapter; this class's constructor never
        // assigns it.
        return adapter.mContext;
    }

    public static KeywordClickListener getListener(VerbalTrickListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickListItemBean item) {
        // Type 5 is registered with a layout but has no case here, so footer rows bind nothing.
        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(R.id.title_tv, item.verbalTrickListPageBean.title);
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
                // Each bind builds a new manager and a new child adapter, so nothing is shared
                // between group rows.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                VerbalTrickChildItemAdapter adapter = new VerbalTrickChildItemAdapter(item.verbalTrickListPageBean.contents);
                recyclerView.setAdapter(adapter);
                // The listener receives this adapter and the group item, so a tap inside the
                // nested list can be tied back to its group.
                adapter.setOnItemChildClickListener(new SearchResultChildClickListener(this, item));

                break;
            case 1:
                helper.addOnClickListener(R.id.iv_search_clear);
                EditText editText = helper.getView(R.id.message_edit);
                editText.setHint("请输入妹子说的话搜索聊天话术");
                // The clear button carries the edit text as its tag, which lets its click handler
                // reach the field.
                helper.setTag(R.id.iv_search_clear, editText);
                // The field is refilled with the item's keyword on every bind.
                editText.setText(item.keyWord);
                helper.addOnClickListener(R.id.back_iv);
                // The back button holds the search button view as its plain tag and the edit text
                // under tag_search_edit. The search button below is wired the other way round, so
                // either handler can reach the other button and the field.
                helper.setTag(R.id.back_iv, helper.getView(R.id.search_btn));
                helper.setTag(R.id.back_iv, R.id.tag_search_edit, editText);

                helper.addOnClickListener(R.id.search_btn);
                helper.setTag(R.id.search_btn, helper.getView(R.id.back_iv));
                helper.setTag(R.id.search_btn, R.id.tag_search_edit, editText);
                break;
            case 4:
                TextView textView = helper.getView(R.id.tv_empty_message);
                textView.setGravity(Gravity.CENTER);

                // Html.fromHtml turns the <br> into a line break, so the message shows as two
                // centered lines.
                textView.setText(Html.fromHtml("目前这句话暂时没有录入进去<br>话术每天都会更新，请明天再来搜索!"));
                break;
        }
    }

    public void setListener(KeywordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a tapped keyword by its position alone.
     */
    public interface KeywordClickListener {
        void onKeywordClick(int pos);
    }

    /**
     * Binds each answer's text and a sex icon, and registers the copy and action views for child
     * clicks.
     */
    public class VerbalTrickChildItemAdapter extends BaseQuickAdapter<VerbalTrickListPageBean.VerbalTrickContent, BaseViewHolder> {

        public VerbalTrickChildItemAdapter(@Nullable List<VerbalTrickListPageBean.VerbalTrickContent> data) {
            super(R.layout.item_search_result, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickListPageBean.VerbalTrickContent item) {
            helper.setText(R.id.tv_result_content, item.content);
            int sex = item.sex;
            // 1 shows the boy icon and 0 the girl icon. Any other value sets nothing, so the view
            // keeps its previous image.
            if (sex == 1) {
                helper.setImageResource(R.id.sex_iv, R.drawable.ic_sex_boy);
            } else if (sex == 0) {
                helper.setImageResource(R.id.sex_iv, R.drawable.ic_sex_girl);
            }
            helper.addOnClickListener(R.id.copyTv);
            helper.addOnClickListener(R.id.action_tv);
        }
    }

}
