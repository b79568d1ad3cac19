/*
 * Lists course catalogue entries in one fixed layout, showing each entry's name and its videoSize
 * text in the duration field.
 */
package com.quarato.loveassistant.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.CouserCataLogsItem;

import java.util.List;

public class CourseCateLogAdapter extends BaseQuickAdapter<CouserCataLogsItem, BaseViewHolder> {
    public CourseCateLogAdapter(@Nullable List<CouserCataLogsItem> data) {
        super(R.layout.item_course_catalog, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouserCataLogsItem item) {
        helper.setText(R.id.course_catalog_title, item.name);
        //视频时长
        helper.setText(R.id.course_catalog_duration, item.videoSize);
    }
}
