package com.quarato.loveassistant.model;

import java.util.List;

/**
 * One row of the FM home list; ViewType 1 is the banner, 2 the featured list, 3 one FM type.
 */
public class FMHomeItemBean {
    public int ViewType;
    public List<BannerBean> bannerList;
    public List<FMItemBean> fmItemBeans;
    public HomePageBean.FMTypesBean fmTypesBean;

    /**
     * Only ViewType is set here; the field that type reads is filled afterwards.
     */
    public FMHomeItemBean(int viewType) {
        this.ViewType = viewType;
    }
}
