package com.quarato.loveassistant.model;

/**
 * A section title row.
 */
public class HomeTitleItemBean {
    public String id;
    /**
     * titleName is the text shown in the title row.
     */
    public String titleName;
}
