/*
 * Binds a multi-type course list: type 1 is a help image entry, type 6 is one large video with two
 * small ones, and type 4 is one video filling the row. Each video cell gets a title, a like count
 * and icon, and a rounded cover image. The link, VIP flag and bean are stored on the video view,
 * so listeners can read them from the clicked view instead of looking up the position.
 */
package com.quarato.loveassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.HomeItemBean;
import com.quarato.loveassistant.model.HomeListItemBean;

import java.util.List;

import imageloader.ImageLoader;
import options.ImageOptions;
import transform.CornerRadiusTransform;

/**
 * 视频教学列表：1 是使用说明的长图入口，6 是一大两小三个视频，4 是一行一个视频。
 * 播放的链接、showVip 和视频本身放在视频 View 的 tag 里（同 ArticleTeachCoursesAdapter，tag_item_value 放 showVip），
 * 点赞按钮交给子 View 点击。
 */
public class VideoTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public Context context;
    public ImageOptions imageOptions;

    public VideoTeachCoursesAdapter(Context context, List<HomeItemBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_video_teach_banner);
        addItemType(6, R.layout.item_video_teach_grid);
        addItemType(4, R.layout.item_video_teach_single);
        // Rounded corners of radius 10 and a colour placeholder, shared by every cover image.
        imageOptions = ImageOptions.ofTransform(new CornerRadiusTransform(10)).placeholder(R.color.image_place_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Only the help image is clickable in a type 1 row; no other data is bound.
                helper.addOnClickListener(R.id.iv_help_introduce);
                break;
            case 6:
                // Needs at least three entries: the first fills the large left cell and the next
                // two fill the bottom cells.
                List<HomeListItemBean> videos = item.gridItemBean.gridItemBeans;
                bindVideo(helper, videos.get(0), R.id.video_teach_left, R.id.video_teach_left_like);
                bindVideo(helper, videos.get(1), R.id.video_teach_bottom_left, R.id.video_teach_bottom_left_like);
                bindVideo(helper, videos.get(2), R.id.video_teach_bottom_right, R.id.video_teach_bottom_right_like);
                helper.addOnClickListener(R.id.video_teach_left);
                helper.addOnClickListener(R.id.video_teach_bottom_left);
                helper.addOnClickListener(R.id.video_teach_bottom_right);
                break;
            case 4:
                // 整行就是视频，点击走 item 点击
                bindVideo(helper, item.gridItemBean.gridItemBeans.get(0), R.id.video_teach_item, R.id.video_teach_right_like);
                break;
        }
    }

    private void bindVideo(BaseViewHolder helper, HomeListItemBean bean, int videoId, int likeId) {
        View video = helper.getView(videoId);
        View like = helper.getView(likeId);
        ((TextView) video.findViewById(R.id.video_cell_title)).setText(bean.title);
        ((TextView) like.findViewById(R.id.video_cell_like_text)).setText(String.valueOf(bean.like));
        ((ImageView) like.findViewById(R.id.video_cell_like_image)).setImageResource(bean.likeStatus == 1 ? R.drawable.icon_love : R.drawable.icon_video_like);
        ImageLoader.with(context).load(bean.picUrl).apply(imageOptions).into((ImageView) video.findViewById(R.id.video_cell_image));
        // The untagged slot holds videoLink, while keyed slots hold showVip under tag_item_value
        // and the bean under tag_item_bean. All three sit on the video view, not the like view.
        helper.setTag(videoId, bean.videoLink);
        helper.setTag(videoId, R.id.tag_item_value, bean.showVip);
        helper.setTag(videoId, R.id.tag_item_bean, bean);
        // Only the like view is registered here; video views are registered in the type 6 branch
        // alone.
        helper.addOnClickListener(likeId);
    }
}
