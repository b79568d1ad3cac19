/*
 * Shows exhibition images with radius-15 rounded corners. Each row loads imgUrl when present and
 * falls back to imageUrl otherwise, and stores the URL it actually loaded as the tag of the image
 * layout.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.ExhibitionBean;

import imageloader.ImageLoader;

import java.util.List;

import transform.CornerRadiusTransform;

public class ExhibitionAdapter extends BaseQuickAdapter<ExhibitionBean, BaseViewHolder> {
   public ImageOptions imageOptions;
    public ExhibitionAdapter(@Nullable List<ExhibitionBean> data) {
        super(R.layout.item_exhibition, data);
        imageOptions = ImageOptions.forTransform(new CornerRadiusTransform(15)).placeholder(R.color.light_gray_bg);
    }
    @Override
    public void convert(BaseViewHolder helper, ExhibitionBean item) {
        // imgUrl wins whenever it is non-empty; imageUrl is used only when imgUrl is null or
        // empty.
        if(!TextUtils.isEmpty(item.imgUrl)){
            ImageLoader.with(mContext).load(item.imgUrl).apply(imageOptions)
                    .into((ImageView) helper.getView(R.id.home_single_item_image));
            helper.addOnLongClickListener(R.id.exhibition_image_layout);
            // Only rows shown from imgUrl also register a plain click; both branches register a
            // long click.
            helper.addOnClickListener(R.id.exhibition_image_layout);
            helper.setTag(R.id.exhibition_image_layout,item.imgUrl);
        }else{
            ImageLoader.with(mContext).load(item.imageUrl).apply(imageOptions)
                    .into((ImageView) helper.getView(R.id.home_single_item_image));
            helper.addOnLongClickListener(R.id.exhibition_image_layout);
            // The tag holds imageUrl here, so handlers always receive the URL that was displayed.
            helper.setTag(R.id.exhibition_image_layout,item.imageUrl);
        }

    }
}
