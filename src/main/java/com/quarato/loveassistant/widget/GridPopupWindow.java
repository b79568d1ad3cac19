/*
 * A dropdown grid of categories. The constructor inflates the content, fills the title and a grid
 * of display names, and shows the window under anchor right away, so callers never call show. A
 * tap maps the grid position back to the same index in classifies, passes that bean to listener
 * and dismisses the window.
 */
package com.quarato.loveassistant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类：在 anchor 下方弹出分类的网格，点中一项后交给 listener 并关闭。构造时即弹出。
 */
public class GridPopupWindow extends PopupWindow {

    /**
     * Kept so the click handler can turn a grid position into a bean; its order matches the names
     * list built below.
     */
    public final List<ClassifyBean> classifies;
    public final OnItemClickListener listener;

    public GridPopupWindow(Context context, View anchor, String title, List<ClassifyBean> classifies, OnItemClickListener listener) {
        // Full width with wrapped height; the final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_grid_classify, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.classifies = classifies;
        this.listener = listener;

        View content = getContentView();
        TextView titleText = content.findViewById(R.id.grid_popup_title);
        // A null or empty title hides the header row completely.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }

        // 分类名取 value，为空时取 title，与页签一致
        List<String> names = new ArrayList<>();
        for (ClassifyBean bean : classifies) {
            // One name per bean in the same order, so grid position i is classifies.get(i); a bean
            // with an empty value shows its title.
            names.add(TextUtils.isEmpty(bean.value) ? bean.title : bean.value);
        }
        GridView gridView = content.findViewById(R.id.grid_popup_grid);
        gridView.setAdapter(new ArrayAdapter<>(context, R.layout.item_grid_classify, names));
        // The handler keeps this popup so it can reach classifies and listener when a cell is
        // tapped.
        gridView.setOnItemClickListener(new GridItemClickListener(this));

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background drawable set and outside touch enabled, a tap outside the grid
        // dismisses the popup.
        setOutsideTouchable(true);
        showAsDropDown(anchor);
    }

    /**
     * 点中一个分类
     */
    public interface OnItemClickListener {
        void onItemClick(ClassifyBean bean, int position);
    }

    public static class GridItemClickListener implements AdapterView.OnItemClickListener {

        public final GridPopupWindow popupWindow;

        public GridItemClickListener(GridPopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener runs before dismiss, with the bean and its index.
            popupWindow.listener.onItemClick(popupWindow.classifies.get(position), position);
            popupWindow.dismiss();
        }
    }
}
