package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * Stand-in for BRVAH's BaseMultiItemQuickAdapter (com.chad.library.adapter.base 2.x, not served by
 * any registry here): each item's getItemType() is its view type, and addItemType pairs a type with
 * the layout inflated for it (kept in a MultiTypeDelegate of its own).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
        setMultiTypeDelegate(new ItemTypeDelegate<T>());
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        getMultiTypeDelegate().registerItemType(type, layoutResId);
    }

    private static class ItemTypeDelegate<T extends MultiItemEntity> extends MultiTypeDelegate<T> {
        @Override
        protected int getItemType(T item) {
            return item.getItemType();
        }
    }
}
