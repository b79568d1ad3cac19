package com.quarato.loveassistant.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the article and video teaching lists; ViewType is its item type: 1 banner, 2 title,
 * 3 single item, 4 and 6 grids, 7 question.
 */
public class HomeItemBean implements MultiItemEntity {
    public int ViewType;
    public List<BannerBean> bannerList;
    public HomeTitleItemBean titleItemBean;
    public HomeListItemBean listItemBean;
    public HomeGridItemBean gridItemBean;
    public QuestionTimeBean questionTimeBean;

    /**
     * The item type is fixed at construction and cannot change later.
     */
    public HomeItemBean(int viewType) {
        this.ViewType = viewType;
    }

    @Override
    public int getItemType() {
        // BaseQuickAdapter picks the layout from this, so the values must match the adapter's item
        // types.
        return ViewType;
    }
}
