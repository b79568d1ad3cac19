package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A surface or wallpaper picture (imgUrl, or imageUrl for wallpapers); the list answers hold them
 * in data. It travels in a Bundle as a Serializable.
 */
public class ExhibitionBean extends BaseBean {
    public String imgUrl;
    /**
     * Wallpapers arrive with imageUrl, other pictures with imgUrl.
     */
    public String imageUrl;
    public String content;
    public List<ExhibitionBean> data;
}
