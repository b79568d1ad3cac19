package tab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the bottom bar library's tab (not served by any registry here; the app imports it
 * as tab.TabItemEntity): an icon above its title, tinted dark while selected and grey otherwise.
 * BottomBar lays the tabs out and selects them.
 */
public class TabItemEntity extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final ImageView iconView;
    private final TextView titleView;

    /**
     * @param textSize the title's size in sp
     */
    public TabItemEntity(Context context, int iconResId, CharSequence title, int textSize) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        iconView.setImageResource(iconResId);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED_COLOR : UNSELECTED_COLOR;
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        titleView.setTextColor(color);
    }
}
