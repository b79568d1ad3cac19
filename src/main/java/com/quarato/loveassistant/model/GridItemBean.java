package com.quarato.loveassistant.model;

/**
 * A course card in the course grids.
 */
public class GridItemBean {
    public String id;
    public String title;
    public String bannerUrl;
    /**
     * Prices are strings and are kept exactly as the server formats them.
     */
    public String oldPrice;
    public String discountPrice;
    public String studyNum;
}
