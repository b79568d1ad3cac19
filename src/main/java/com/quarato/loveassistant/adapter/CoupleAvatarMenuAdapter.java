/*
 * Draws a menu of classify entries in which one row is marked selected. selectedStates holds a
 * flag per position. convert shows the underline and the selected text colour for flagged rows.
 * selectItem moves the flag and redraws the list.
 */
package com.quarato.loveassistant.adapter;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.ClassifyBean;

import java.util.List;

public class CoupleAvatarMenuAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public int selectedPosition = 0;
    public SparseBooleanArray selectedStates;
    //Item点击事件Listener
    public OnItemClickListener itemClickListener;

    public CoupleAvatarMenuAdapter(@Nullable List<ClassifyBean> data) {
        super(R.layout.item_classify_menu, data);
        // The list's size is read at once, so a non-null list is needed. Index 0 starts selected
        // and every other index starts unselected.
        selectedStates = new SparseBooleanArray(data.size());
        for (int index = 0; index < data.size(); index++) {
            if (index == 0) {
                selectedStates.append(index, true);
            } else {
                selectedStates.append(index, false);
            }
        }
    }
    @Override
    public void convert(BaseViewHolder helper, ClassifyBean item) {
        // Looked up by adapter position. A position never put into the array reads false, so rows
        // added after construction show as unselected.
        if (!selectedStates.get(helper.getAdapterPosition())) {
            helper.setVisible(R.id.manage_couple_avatar_menu_item_line, false);
            helper.setTextColor(R.id.manage_couple_avatar_menu_item_text, mContext.getResources().getColor(R.color.menu_text_normal));
        } else {
            helper.setVisible(R.id.manage_couple_avatar_menu_item_line, true);
            helper.setTextColor(R.id.manage_couple_avatar_menu_item_text, mContext.getResources().getColor(R.color.menu_text_selected));
        }
        helper.setText(R.id.manage_couple_avatar_menu_item_text, item.value);

    }
    /**
     * 如果当前选中项和被点击项不同
     * 设置当前点击项的为选中态
     * 并记录当前选中项
     * @param position
     */
    public void selectItem(int position) {
        // Picking the already selected position does nothing. Otherwise the new flag is set, the
        // old one cleared, the list redrawn and selectedPosition updated last; e.g. moving from 0
        // to 2 leaves only index 2 true.
        if (position != selectedPosition) {
            selectedStates.put(position, true);
            // 先将之前View设为未选中
            selectedStates.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = position;

        }

    }
}
