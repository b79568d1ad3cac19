/*
 * Shows a list of courses, each with a rounded cover image, price, title and "studied" count. The
 * course id and title are stored as tags on the row layout for click handling.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.CousersListBean;

import imageloader.ImageLoader;

import java.util.List;

import transform.CornerRadiusTransform;

public class CoursesListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {
    public int position = 0;
    public ImageOptions imageOptions;
    public CoursesListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.item_course_list, data);
        imageOptions = ImageOptions.forTransform(new CornerRadiusTransform(10)).placeholder(R.color.light_gray_bg);
    }
    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        ImageLoader.with(mContext)
                .load(item.bannerUrl)
                .apply(imageOptions)
                .into((ImageView) helper.getView(R.id.home_single_item_image));
        // Concatenating with "" turns the price into text for setText.
        helper.setText(R.id.home_item_new_more_text, "" + item.discountPrice);//price
        helper.setText(R.id.home_two_first_item_text, item.title);//title
        // studyNum is joined with a fixed suffix, so the field shows a count followed by "人学过".
        helper.setText(R.id.home_item_new_like_text, item.studyNum + "人学过");//like
        // The default tag holds the id and the base_url key holds the title, the same pair the
        // other course lists use.
        helper.setTag(R.id.home_item_layout,item.id);
        helper.setTag(R.id.home_item_layout,R.id.base_url,item.title);
    }
}
