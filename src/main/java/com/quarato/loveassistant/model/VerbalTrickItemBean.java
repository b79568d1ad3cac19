package com.quarato.loveassistant.model;

import java.util.List;

/**
 * One row of the home and chat lines lists; ViewType picks the layout and the field it reads.
 */
public class VerbalTrickItemBean {
    /**
     * A row reads only the field its ViewType names; Gson leaves the other fields null.
     */
    public int ViewType;
    public List<BannerBean> bannerList;
    public HomeTitleItemBean titleItemBean;
    public VerbalTrickPageBean.Category verbalTrickCategorys;
    public FMItemBean fmItemBean;
    public List<FMItemBean> fmItemBeans;
    public QuestionTimeBean questionTimeBean;
    public VideoItemBean videoItemBean;
}
