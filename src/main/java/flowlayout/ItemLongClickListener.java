/*
 * Long-click handler for a flow-layout child that reports its position to the layout's long-click
 * listener. It reads the position from the view's tag when the stored index is -1.
 */
package flowlayout;

import android.view.View;

import com.example.library.AutoFlowLayout;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final AutoFlowLayout layout;
    public final Integer index;

    public ItemLongClickListener(AutoFlowLayout layout, Integer index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.layout.getOnLongItemClickListener() != null) {
            // an index of -1 means the position is kept in the view's tag
            this.layout.getOnLongItemClickListener().onLongItemClick((Integer) (this.index.intValue() == -1 ? v.getTag() : this.index), v);
            // The long press is consumed only when a listener received it. Otherwise false leaves
            // the event unconsumed.
            return true;
        }
        return false;
    }
}
