/*
 * Shows images, each row with an optional type label and a square, round-cornered picture sized
 * from the screen width. The size and the image options are computed once in the constructor and
 * reused on every bind. A long press on a row is reported as a child long-click, and the row's
 * image URL rides along as that view's tag.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import util.DisplayUtils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.SurfaceContentBean;

import imageloader.ImageLoader;

import java.util.List;

import transform.CornerRadiusTransform;

public class SurfaceContentAdapter extends BaseQuickAdapter<SurfaceContentBean, BaseViewHolder> {


    public Context mContext;
    public int imageSize;
    public ImageOptions imageOptions;

    public SurfaceContentAdapter(Context context, @Nullable List<SurfaceContentBean> data) {
        super(R.layout.item_surface_content, data);
        this.mContext = context;
        // The side is half the screen width less 60 dp. For example, on a 1080 px screen where 60
        // dp comes to 180 px, this gives 540 - 180 = 360 px per side.
        imageSize = DisplayUtils.getScreenWidth(mContext) / 2 - DisplayUtils.dp2px(mContext, 60.0F);
        imageOptions = ImageOptions.ofTransform(new CornerRadiusTransform(10))
                .placeholder(R.color.image_place_color);
    }

    @Override
    public void convert(BaseViewHolder helper, SurfaceContentBean item) {
        // With an empty type name the label is not written and keeps whatever text the view
        // already held.
        if (!TextUtils.isEmpty(item.typeName)) {
            helper.setText(R.id.tv_surface_type, item.typeName);
        }
        // The square size is set before loading so the picture is drawn into it. With no URL, the
        // view keeps its earlier size and image.
        if (!TextUtils.isEmpty(item.imgUrl)) {
            ImageView rankingIv = helper.getView(R.id.ranking_iv);
            rankingIv.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            ImageLoader.with(mContext).load(item.imgUrl).apply(imageOptions).into(rankingIv);
        }
        helper.addOnLongClickListener(R.id.exhibition_image_layout);
        helper.setTag(R.id.exhibition_image_layout, item.imgUrl);
    }
}
