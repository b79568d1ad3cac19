package com.quarato.loveassistant.model;

/**
 * An article, case or video in the home lists and collections; likeStatus and showVip are 1 for
 * yes.
 */
public class HomeListItemBean {
    /**
     * Gson maps JSON keys to these names; renaming a field breaks parsing.
     */
    public String id;
    public String title;
    public String type;
    public String picUrl;
    public String videoLink;
    public int like;
    public int likeStatus;
    public int showVip;
}
