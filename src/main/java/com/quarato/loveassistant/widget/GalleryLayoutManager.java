/*
 * A LinearLayoutManager for gallery-style lists. attach sets it on a RecyclerView, adds a
 * LinearSnapHelper so scrolling settles on the child nearest the middle, and jumps to the start
 * position. After every layout pass and scroll step, transformItems reports each child's offset
 * from the centre, measured in its own size, to the optional ItemTransformer.
 * smoothScrollToPosition uses CenterSmoothScroller so a target lands in the middle instead of just
 * coming into view.
 */
package com.quarato.loveassistant.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 画廊式列表：一行（或一列）排开，停下时离中间最近的一项吸附到正中；每次布局和滚动后，把每一项
 * 和它离中间的距离（以项的宽或高计，左边或上边为负）交给 ItemTransformer。
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    /**
     * When null, layout and scrolling work as usual and no transform runs.
     */
    public ItemTransformer itemTransformer;

    /**
     * @param orientation 0 横向，1 纵向
     */
    public GalleryLayoutManager(int orientation) {
        // No Context is passed and the layout is never reversed; orientation uses
        // LinearLayoutManager's HORIZONTAL (0) and VERTICAL (1).
        super(null, orientation, false);
    }

    /**
     * 设为 recyclerView 的布局，停下时吸附到中间，从 selectedPosition 开始显示
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        // Jumps without animation; the snap helper only acts after a scroll or fling.
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Transforms run after super has placed the children, so the positions they read are
        // current.
        super.onLayoutChildren(recycler, state);
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Transforms use the positions after the scroll, and the distance actually scrolled is
        // still returned to RecyclerView.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    /**
     * 平滑滚动到 position，并把它停在正中
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Middle of the area inside the padding; for example, width 1080 with no padding gives
        // 540.
        float center = horizontal
                ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            // A child from 690 to 990 has centre 840 and size 300, so against 540 it gets (840 -
            // 540) / 300 = 1.0, one item to the right; a centred child gets 0.
            itemTransformer.transformItem(this, child, (childCenter - center) / size);
        }
    }

    /**
     * 把目标项滚到中间，而不只是滚进可见范围
     */
    static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and lines up the two middles; for a box of 0..1080 and a view
            // at 690..990 this gives 540 - 840 = -300, moving the view 300 pixels back.
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }
    }
}
