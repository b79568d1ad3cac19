package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Stand-in for BRVAH's MultiTypeDelegate (com.chad.library.adapter.base 2.x, not served by any
 * registry here): a subclass tells the view type of each item, and registerItemType pairs each
 * type with the layout the adapter inflates for it.
 */
public abstract class MultiTypeDelegate<T> {

    /**
     * Layout of a type that was never registered; inflating it fails.
     */
    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    /**
     * The view type of one item of the adapter's list.
     */
    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /**
     * Returns this delegate, so registrations can be chained.
     */
    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
