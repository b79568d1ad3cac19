package com.quarato.loveassistant.model;

import java.io.Serializable;

/**
 * A comment on a course or case; lists of them travel in Bundles.
 */
public class CouserCommentItem implements Serializable {
    public String userName;
    public String userPic;
    public String date;
    public String content;
    /**
     * Fields stay String and int so the item remains Serializable inside Bundles.
     */
    public int isVip;
}
