/*
 * A RecyclerView whose height, unless given exactly, is measured as its full content, so a
 * scrolling parent can hold every row.
 */
package com.quarato.loveassistant.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在滚动的父布局里、高度没有给定（wrap_content）时把所有行都展开的 RecyclerView；
 * 高度给定时（match_parent 等）和 RecyclerView 一样自己滚动
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY becomes AT_MOST with a huge limit; shifting by 2 keeps
            // the size inside the bits a MeasureSpec leaves beside its mode.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
