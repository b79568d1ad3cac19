/*
 * Binds a list of articles, each showing a title, a date string and a thumbnail with rounded
 * corners and a placeholder.
 */
package com.quarato.loveassistant.adapter;

import transform.CornerRadiusTransform;
import imageloader.ImageLoader;
import options.ImageOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.LoveValuableBean;

import java.util.List;

/**
 * 恋爱干货
 */

public class LoveValuableAdapter extends BaseQuickAdapter<LoveValuableBean.LoveValuableItem, BaseViewHolder> {

    public ImageOptions imageOptions;

    public LoveValuableAdapter(@Nullable List<LoveValuableBean.LoveValuableItem> data) {
        super(R.layout.love_valuable_item, data);
        // Shared by all rows: corner radius 20 and the placeholder color.
        imageOptions = ImageOptions.create(new CornerRadiusTransform(20))
                .placeholder(R.color.image_placeholder);
    }

    @Override
    public void convert(BaseViewHolder helper, LoveValuableBean.LoveValuableItem item) {
        helper.setText(R.id.item_title,item.title);
        // The date is shown exactly as the string in the item.
        helper.setText(R.id.valuable_time,item.date);
        ImageView imageView=helper.getView(R.id.item_img);
        // The thumbnail URL is loaded with the shared rounded-corner options.
        ImageLoader.with(mContext).load(item.thumbnail)
                .apply(imageOptions).into(imageView);
    }
}
