package flowlayout;

import android.view.View;

import com.example.library.AutoFlowLayout;

public class ItemClickListener implements View.OnClickListener {
    public final AutoFlowLayout layout;
    public final Integer index;

    public ItemClickListener(AutoFlowLayout layout, Integer index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (AutoFlowLayout.b(this.layout)) {
            if (AutoFlowLayout.c(this.layout).contains(v)) {
                AutoFlowLayout.c(this.layout).remove(v);
                v.setSelected(false);
            } else {
                v.setSelected(true);
                AutoFlowLayout.c(this.layout).add(v);
                AutoFlowLayout.a(this.layout, v);
            }
        } else if (v.isSelected()) {
            v.setSelected(false);
        } else {
            if (AutoFlowLayout.d(this.layout) != null) {
                AutoFlowLayout.d(this.layout).setSelected(false);
            }
            v.setSelected(true);
            AutoFlowLayout.a(this.layout, v);
        }
        if (AutoFlowLayout.e(this.layout) != null) {
            // an index of -1 means the position is kept in the view's tag
            AutoFlowLayout.e(this.layout).a((Integer) (this.index.intValue() == -1 ? v.getTag() : this.index), v);
        }
    }
}
