/*
 * Binds video items to rows with a title, a like count, a VIP badge, a like icon and a
 * round-cornered cover. The image options are built once in the constructor and reused for every
 * cover. Only the like area is registered for child clicks.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.VideoItemBean;

import imageloader.ImageLoader;

import java.util.List;

import transform.CornerRadiusTransform;

public class VideoListAdapter extends BaseQuickAdapter<VideoItemBean, BaseViewHolder> {

    public ImageOptions imageOptions;

    public VideoListAdapter(@Nullable List<VideoItemBean> data) {
        super(R.layout.item_video, data);
        imageOptions = ImageOptions.ofTransform(new CornerRadiusTransform(10))
                .placeholder(R.color.image_place_color);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoItemBean item) {
        helper.setText(R.id.tv_video_title, item.title);
        helper.setText(R.id.tv_like_num, item.like + "");
        // showVip 1 shows the VIP badge and any other value hides it, so a recycled row never
        // keeps an earlier badge.
        if (item.showVip == 1) {
            helper.setGone(R.id.vip_iv, true);
        } else {
            helper.setGone(R.id.vip_iv, false);
        }
        // Status 1 shows the filled heart, and every other value shows the plain video like icon.
        if (item.likeStatus == 1) {
            helper.setImageResource(R.id.way_like_layout, R.drawable.icon_love);
        } else {
            helper.setImageResource(R.id.way_like_layout, R.drawable.icon_video_like);
        }
        ImageView preImage = helper.getView(R.id.coverIv);
        // mContext here is the field inherited from BaseQuickAdapter; the cover uses the radius-10
        // options from the constructor.
        ImageLoader.with(mContext).load(item.picUrl).apply(imageOptions).into(preImage);
        helper.addOnClickListener(R.id.like_layout);

    }
}
