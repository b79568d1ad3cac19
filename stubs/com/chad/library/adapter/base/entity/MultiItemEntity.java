package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH's MultiItemEntity (com.chad.library.adapter.base 2.x, not served by any
 * registry here): an item that names its own view type, read by BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
