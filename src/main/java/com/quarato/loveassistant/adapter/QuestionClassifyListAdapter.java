/*
 * Binds each question to one row, showing its text, its like count and a like icon whose look
 * follows the item's like status. Taps on the like icon are registered as child clicks, so the
 * adapter's child-click listener receives them.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.MyQuestionBean;

import java.util.List;

public class QuestionClassifyListAdapter extends BaseQuickAdapter<MyQuestionBean, BaseViewHolder> {
    public ImageOptions imageOptions;

    public QuestionClassifyListAdapter(@Nullable List<MyQuestionBean> data) {
        super(R.layout.item_question_classify_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyQuestionBean item) {
        helper.setText(R.id.title_tv, item.problem);
        // The int count is concatenated into text, so the CharSequence form of setText is used
        // rather than the string-resource form.
        helper.setText(R.id.tv_like_count, item.likeCount + "");
        helper.addOnClickListener(R.id.way_like_layout);
        // Status 1 shows the filled heart, and every other value shows the gray one.
        if (item.likeStatus == 1) {
            helper.setImageResource(R.id.way_like_layout, R.drawable.icon_love);
        } else {
            helper.setImageResource(R.id.way_like_layout, R.drawable.icon_love_gray);
        }
    }
}
