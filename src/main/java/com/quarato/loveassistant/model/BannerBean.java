package com.quarato.loveassistant.model;

/**
 * A banner: type 0 opens an article, 1 a video, 2 a course, with value as its id or link.
 */
public class BannerBean {
    /**
     * Field names match the JSON keys Gson reads, so keep them.
     */
    public String picUrl;
    public int type;
    public String value;
    public String url;
}
