/*
 * Fills each comment row with the commenter's name, date, text and avatar, and toggles a VIP
 * badge.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.CouserCommentItem;

import imageloader.ImageLoader;

import java.util.List;

import transform.CornerRadiusTransform;

/**
 * Comment list; avatars load with 10px rounded corners and a placeholder.
 */
public class CourseCommentAdapter extends BaseQuickAdapter<CouserCommentItem, BaseViewHolder> {
    public ImageOptions imageOptions;
    public CourseCommentAdapter(@Nullable List<CouserCommentItem> data) {
        super(R.layout.item_course_comment, data);
        // Built once in the constructor and reused for every avatar load.
        imageOptions = ImageOptions.forTransform(new CornerRadiusTransform(10)).placeholder(R.color.light_gray_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCommentItem item) {
        helper.setText(R.id.course_item_name,item.userName);
        helper.setText(R.id.tv_item_text,item.date);
        helper.setText(R.id.course_item_content,item.content);
        //头像
        ImageLoader.with(mContext).load(item.userPic).apply(imageOptions).into((ImageView) helper.getView(R.id.course_item_image));
        // Only isVip == 1 shows the badge. The else branch hides it explicitly, so a recycled row
        // from a VIP comment does not keep it.
        if(item.isVip == 1){
            helper.setVisible(R.id.course_item_vip,true);
        }else{
            helper.setVisible(R.id.course_item_vip,false);
        }

    }
}
