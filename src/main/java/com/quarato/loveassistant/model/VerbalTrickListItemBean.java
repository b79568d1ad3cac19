package com.quarato.loveassistant.model;

/**
 * One row of the chat lines search list: ViewType 1 search header, 2 result group, 4 nothing
 * found.
 */
public class VerbalTrickListItemBean {
    public int ViewType;
    public String keyWord;
    /**
     * Set on result group rows; keyWord belongs to the search header row.
     */
    public VerbalTrickListPageBean verbalTrickListPageBean;
}
