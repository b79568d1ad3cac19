/*
 * Shows each avatar as a square image one sixth of the screen wide, labelled with its id, with a
 * long-click target that carries the image URL.
 */
package com.quarato.loveassistant.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.AvatarBean;

import imageloader.ImageLoader;

import java.util.List;

public class CoupleAvatarContentAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {
    public int itemWidth;
    public CoupleAvatarContentAdapter(@Nullable List<AvatarBean> data,int screenWidth) {
        super(R.layout.item_couple_avatar_content, data);
        // Integer division: 1080 / 6 = 180px per side.
        itemWidth = screenWidth/6;
    }

    @Override
    public void convert(BaseViewHolder helper, AvatarBean item) {
        helper.setText(R.id.manage_couple_avatar_content_id, item.id);
        ((ImageView) helper.getView(R.id.manage_couple_avatar_content_image)).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
        ImageLoader.with(mContext).load(item.imageUrl).into((ImageView) helper.getView(R.id.manage_couple_avatar_content_image));
        helper.addOnLongClickListener(R.id.couple_avatar_item_layout);
        // The image URL is the layout's tag, so a long-click handler can tell which image was
        // pressed from the view alone.
        helper.setTag(R.id.couple_avatar_item_layout, item.imageUrl);
    }
}
