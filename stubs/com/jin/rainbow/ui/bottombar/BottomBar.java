package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tab.TabItemEntity;

/**
 * Stand-in for the RainBow library's BottomBar (com.jin.rainbow, not served by any registry
 * here): a horizontal row of equally wide tabs, the first one selected. Clicking a tab, or
 * setCurrentItem, selects it and tells the listener: onTabSelected then onTabUnselected for the
 * tab left, or onTabReselected when it was already the selected one.
 */
public class BottomBar extends LinearLayout {

    private final List<TabItemEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(TabItemEntity tab) {
        int position = tabs.size();
        tab.setOnClickListener(new TabClickListener(position));
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        selectTab(position);
    }

    private void selectTab(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
        }
        tabs.get(prePosition).setSelected(false);
        if (listener != null) {
            listener.onTabUnselected(prePosition);
        }
    }

    private class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTab(position);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
