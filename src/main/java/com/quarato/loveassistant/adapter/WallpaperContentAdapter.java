/*
 * Shows a grid of wallpapers, loading each imageUrl into its cell. The same URL is stored as the
 * cell layout's tag, so a long-click listener can read it from the view it receives.
 */
package com.quarato.loveassistant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.ExhibitionBean;

import imageloader.ImageLoader;

import java.util.List;

/**
 * 壁纸网格：每格显示一张壁纸（imageUrl）；格子可长按，它的 tag 是壁纸地址。
 */
public class WallpaperContentAdapter extends BaseQuickAdapter<ExhibitionBean, BaseViewHolder> {

    public Context context;

    public WallpaperContentAdapter(Context context, @Nullable List<ExhibitionBean> data) {
        super(R.layout.item_exhibition, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ExhibitionBean item) {
        ImageLoader.with(context).load(item.imageUrl)
                .into((ImageView) helper.getView(R.id.home_single_item_image));
        // Long click, not click, is registered for the layout, so only the adapter's item-child
        // long-click listener sees it.
        helper.addOnLongClickListener(R.id.exhibition_image_layout);
        helper.setTag(R.id.exhibition_image_layout, item.imageUrl);
    }
}
