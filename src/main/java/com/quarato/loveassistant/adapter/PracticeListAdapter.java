/*
 * Binds practice entries, each showing a title, a type, a like count, a rounded picture, and a
 * like icon that follows likeStatus. A tap on the like button goes to the adapter's item-child
 * click callback. The item id is stored as a tag on the like layout, so a handler can tell which
 * entry was liked.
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
import com.quarato.loveassistant.model.PracticeListItemBean;

import java.util.List;

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListItemBean, BaseViewHolder> {


    public ImageOptions imageOptions;

    public PracticeListAdapter(@Nullable List<PracticeListItemBean> data) {
        super(R.layout.practice_list_item, data);
        // Shared by all rows: corner radius 10 and the placeholder color.
        imageOptions=ImageOptions.create(new CornerRadiusTransform(10))
                .placeholder(R.color.image_placeholder);
    }

    @Override
    public void convert(BaseViewHolder holder, PracticeListItemBean item) {
        holder.setText(R.id.item_title,item.title);
        holder.setText(R.id.item_type,item.type);
        // Concatenating with "" turns the like count into a String for setText.
        holder.setText(R.id.like_count,item.like+"");
        ImageView imageView=holder.getView(R.id.item_img);
        ImageLoader.with(mContext).load(item.picUrl)
                .apply(imageOptions).into(imageView);

        // The entry id sits on the like layout's tag for a click handler to read.
        holder.setTag(R.id.like_layout,item.id);

        holder.addOnClickListener(R.id.like_btn);
        // A likeStatus of 1 shows ic_common_btn_like; any other value shows ic_detail_btn_like, so
        // a recycled row always has its icon reset.
        if(item.likeStatus==1){
            holder.setImageResource(R.id.like_img,R.drawable.ic_common_btn_like);
        }else{
            holder.setImageResource(R.id.like_img,R.drawable.ic_detail_btn_like);
        }

    }

}
