package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for BRVAH's SimpleLoadMoreView (com.chad.library.adapter.base 2.x, not served by any
 * registry here): the footer used when the app sets none. Its three texts are built in code, so it
 * needs no layout resource.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_VIEW_ID = View.generateViewId();
    private static final int LOAD_FAIL_VIEW_ID = View.generateViewId();
    private static final int LOAD_END_VIEW_ID = View.generateViewId();

    /**
     * Footer height in dp.
     */
    private static final int HEIGHT_DP = 40;

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout layout = new FrameLayout(context);
        int height = (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The library's loading view also holds a ProgressBar. Here it is text only.
        layout.addView(createText(context, LOADING_VIEW_ID, "正在加载中..."));
        layout.addView(createText(context, LOAD_FAIL_VIEW_ID, "加载失败，请点我重试"));
        layout.addView(createText(context, LOAD_END_VIEW_ID, "没有更多数据了"));
        return layout;
    }

    private TextView createText(Context context, int id, String text) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * No layout: the views come from createView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_VIEW_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return LOAD_FAIL_VIEW_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return LOAD_END_VIEW_ID;
    }
}
