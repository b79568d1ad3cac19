package com.quarato.loveassistant.model;

import java.util.List;

/**
 * Case detail: whether the user collected it (1) and its comments, beside code and msg.
 */
public class ArticleDetailBean extends BaseBean {
    /**
     * Gson fills fields by name, so renaming one breaks parsing.
     */
    public int collect;
    public List<CouserCommentItem> comments;
}
