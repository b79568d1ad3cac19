package com.quarato.loveassistant.model;

/**
 * A love video; likeStatus and showVip are 1 for yes.
 */
public class VideoItemBean {
    public String id;
    public String title;
    public String type;
    public String picUrl;
    public String videoLink;
    public int like;
    public int likeStatus;
    /**
     * showVip is passed on to AppUtils.openVideo when the video opens.
     */
    public int showVip;
}
