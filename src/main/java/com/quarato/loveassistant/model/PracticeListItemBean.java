package com.quarato.loveassistant.model;

/**
 * A chat case; likeStatus and showVip are 1 for yes.
 */
public class PracticeListItemBean {
    /**
     * The same fields as VideoItemBean, without videoLink.
     */
    public String id;
    public String title;
    public String type;
    public String picUrl;
    public int like;
    public int likeStatus;
    public int showVip;
}
