package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A course or FM item; the list answers (curriculum/type, user/curriculum, fm/list) hold them in
 * data.
 */
public class CousersListBean extends BaseBean {
    public String id;
    public String title;
    public String author;
    public String bannerUrl;
    public String discountPrice;
    public String studyNum;
    /**
     * Read data on the answer object and the other fields on each item.
     */
    public List<CousersListBean> data;
}
