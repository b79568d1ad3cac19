/*
 * Shows membership price options as a single-choice list, with the chosen row drawn with a
 * highlighted background and colors. The selection lives in selectedMap, a map from position to
 * boolean that initSelection builds with only position 0 marked. selectPosition moves the mark and
 * redraws every row. initSelection must be called before the first bind, because convert reads
 * selectedMap.
 */
package com.quarato.loveassistant.adapter;

import app.AppContext;

import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.MemberListBean;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    /**
     * The position that is currently marked; selectPosition keeps it in step with selectedMap.
     */
    public int selectedPosition = 0;
    /**
     * The same list reference the constructor passed to the base adapter; initSelection takes its
     * size from here.
     */
    public List<MemberListBean> memberListBeans;
    /**
     * Null until initSelection runs; get on a key that is not present returns false, so such a
     * position draws as unselected.
     */
    public SparseBooleanArray selectedMap;

    public MemberTypeAdapter(@Nullable List<MemberListBean> data) {
        super(R.layout.member_price_item, data);
        memberListBeans = data;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberListBean item) {
        RelativeLayout layout = helper.getView(R.id.item_layout);
        // Selected rows get the pressed background with pink and dark text; all other rows get the
        // plain background and grey text.
        if (selectedMap.get(helper.getAdapterPosition())) {
            layout.setBackgroundResource(R.drawable.member_price_item_pres_bg);
            helper.setTextColor(R.id.title, AppContext.getInstance().getResources().getColor(R.color.bg_pink));
            helper.setTextColor(R.id.price, AppContext.getInstance().getResources().getColor(R.color.text__33));
            helper.setTextColor(R.id.price_unit, AppContext.getInstance().getResources().getColor(R.color.text__33));
            helper.setTextColor(R.id.remark, AppContext.getInstance().getResources().getColor(R.color.bg_pink));

        } else {
            layout.setBackgroundResource(R.drawable.member_price_item_bg);
            helper.setTextColor(R.id.title, AppContext.getInstance().getResources().getColor(R.color.text__55));
            helper.setTextColor(R.id.price, AppContext.getInstance().getResources().getColor(R.color.text__66));
            helper.setTextColor(R.id.price_unit, AppContext.getInstance().getResources().getColor(R.color.text__66));
            helper.setTextColor(R.id.remark, AppContext.getInstance().getResources().getColor(R.color.text__55));
        }
        helper.setText(R.id.title, item.title);
        // Concatenating with "" turns the price into a String before it goes to setText.
        helper.setText(R.id.price, item.price + "");
        helper.setText(R.id.remark, item.remark);

        // Badge text depends on position: 0 gives "限时", 1 gives "推荐", 2 gives "特惠", and every
        // later row gives "限时" again.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.printing, "限时");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.printing, "推荐");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.printing, "特惠");
        }else{
            helper.setText(R.id.printing, "限时");
        }
    }

    /**
     * Appends the validity length and a unit chosen by indateUnit (3 for 年, 2 for 月, 1 for 天); for
     * example, title "VIP" with indate 3 and unit 2 gives "VIP3(月)", and any other unit returns
     * the title unchanged.
     */
    private String formatTitle(MemberListBean item) {
        StringBuffer sb = new StringBuffer(item.title);
        switch (item.indateUnit) {
            case 3:
                sb.append(item.indate);
                sb.append("(");
                sb.append("年");
                sb.append(")");
                break;
            case 2:
                sb.append(item.indate);
                sb.append("(");
                sb.append("月");
                sb.append(")");
                break;
            case 1:
                sb.append(item.indate);
                sb.append("(");
                sb.append("天");
                sb.append(")");
                break;

        }
        return sb.toString();
    }


    /**
     * Marks the new position, clears the old one and redraws all rows; choosing the position that
     * is already selected does nothing.
     */
    public void selectPosition(int position) {
        if (position != selectedPosition) {
            selectedMap.put(position, true);
            selectedMap.put(selectedPosition, false);
            notifyDataSetChanged();
            selectedPosition = position;
        }
    }

    /**
     * Fills the map with true at 0 and false elsewhere; append suits this loop because the keys
     * rise in order, and an empty list leaves the map empty.
     */
    public void initSelection() {
        selectedMap = new SparseBooleanArray(memberListBeans.size());
        for (int i = 0; i < memberListBeans.size(); i++) {
            if (i == 0) {
                selectedMap.append(i, true);
            } else {
                selectedMap.append(i, false);
            }
        }
    }
}
