/*
 * Click handler for one child of an AutoFlowLayout. It toggles selection, with multi-select
 * keeping a checked list and single-select keeping one selected view. It then reports the position
 * to the layout's item-click listener.
 */
package flowlayout;

import android.view.View;

import com.example.library.AutoFlowLayout;

public class ItemClickListener implements View.OnClickListener {
    public final AutoFlowLayout layout;
    /**
     * A fixed position, or -1 to read the position from the clicked view's tag.
     */
    public final Integer index;

    public ItemClickListener(AutoFlowLayout layout, Integer index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.isMultiChecked()) {
            // In multi mode a second click removes the view from the checked list and deselects
            // it. selectedView is set only when a view is added.
            if (this.layout.getCheckedViews().contains(v)) {
                this.layout.getCheckedViews().remove(v);
                v.setSelected(false);
            } else {
                v.setSelected(true);
                this.layout.getCheckedViews().add(v);
                this.layout.setSelectedView(v);
            }
        } else if (v.isSelected()) {
            v.setSelected(false);
        } else {
            // Clears the previous choice so only one view is selected at a time.
            if (this.layout.getSelectedView() != null) {
                this.layout.getSelectedView().setSelected(false);
            }
            v.setSelected(true);
            this.layout.setSelectedView(v);
        }
        if (this.layout.getOnItemClickListener() != null) {
            // an index of -1 means the position is kept in the view's tag
            this.layout.getOnItemClickListener().onItemClick((Integer) (this.index.intValue() == -1 ? v.getTag() : this.index), v);
        }
    }
}
