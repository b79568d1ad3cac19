/*
 * Binds a list of course entries to one row layout. Each row shows a poster with rounded corners,
 * a title, the author in the introduction view and a participant count.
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
import com.quarato.loveassistant.model.CousersListBean;

import java.util.List;

public class FMListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {

    public int selectedPosition=0;
    public ImageOptions imageOptions;

    public FMListAdapter(@Nullable List<CousersListBean> data) {
        super(R.layout.fm_item_main, data);
        // Built once, so every row shares the corner radius of 26 and the placeholder color.
        imageOptions = ImageOptions.create(new CornerRadiusTransform(26))
                .placeholder(R.color.image_placeholder);
    }

    @Override
    public void convert(BaseViewHolder helper, CousersListBean item) {
        // The poster is loaded from bannerUrl with the shared options.
        ImageView imageView=(ImageView)helper.getView(R.id.fm_poster);
        ImageLoader.with(mContext).load(item.bannerUrl)
                .apply(imageOptions).into(imageView);

        helper.setText(R.id.item_title,item.title);
        helper.setText(R.id.fm_introduction,item.author);
        // studyNum is passed straight to setText for the participant count.
        helper.setText(R.id.participants_number,item.studyNum);
    }
}
