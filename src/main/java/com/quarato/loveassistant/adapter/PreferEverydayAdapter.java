/*
 * Binds a daily list of items, each showing a title, a type label and a picture from picUrl with
 * rounded corners and a placeholder.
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
import com.quarato.loveassistant.model.HomeListItemBean;

import java.util.List;

public class PreferEverydayAdapter extends BaseQuickAdapter<HomeListItemBean, BaseViewHolder> {

    public ImageOptions imageOptions;

    public PreferEverydayAdapter(@Nullable List<HomeListItemBean> data) {
        super(R.layout.fragment_prefer_everyday_item, data);
        // Shared by all rows: corner radius 10 and the placeholder color.
        imageOptions = ImageOptions.create(new CornerRadiusTransform(10))
                .placeholder(R.color.image_placeholder);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.item_title,item.title);
        // The type string is shown as it is.
        helper.setText(R.id.item_type,item.type);

        ImageView imageView=helper.getView(R.id.item_img);
        // The picture URL is loaded with the shared rounded-corner options.
        ImageLoader.with(mContext).load(item.picUrl)
                .apply(imageOptions).into(imageView);
    }
}
