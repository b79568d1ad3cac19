package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of love videos.
 */
public class VideoBean extends BaseBean {
    /**
     * The answer holds only this page's videos.
     */
    public List<VideoItemBean> data;
}
