/*
 * Base adapter for the flow layout that holds the items and turns each index into a view through
 * getView.
 */
package flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    public TagAdapter(T[] datas) {
        // The array is copied into an ArrayList so the list can grow. The List constructor keeps
        // the caller's list instead.
        this.items = new ArrayList<>(Arrays.asList(datas));
    }

    public TagAdapter(List<T> datas) {
        this.items = datas;
    }
    public List<T> items;

    public T getItem(int index) {
        return items.get(index);
    }

    public int getCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    public abstract View getView(int index);
}
