/*
 * Click listener that, on any click, calls pop() on the RainBowDelagate it was built with; the
 * final field keeps that fragment fixed.
 */
package com.quarato.loveassistant.base;

import android.view.View;

/**
 * 标题栏返回按钮：返回上一页
 */
public class TitleBackClickListener implements View.OnClickListener {

    public final RainBowDelagate fragment;

    public TitleBackClickListener(RainBowDelagate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pop();
    }
}
