package com.quarato.loveassistant.model;

/**
 * A question in a question category list.
 */
public class MyQuestionBean {
    public String id;
    public String problem;
    public int likeCount;
    public int likeStatus;
    /**
     * An int flag rather than a boolean.
     */
    public int membersCanWatch;
}
