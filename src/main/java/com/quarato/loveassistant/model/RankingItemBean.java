package com.quarato.loveassistant.model;

/**
 * A hot search word of the ranking page.
 */
public class RankingItemBean {
    public String name;
    public String subName;
    /**
     * Fields map straight to JSON keys; keep the names when renaming.
     */
    public int searchHot;
}
