package com.quarato.loveassistant.model;

/**
 * The answer to a new course comment (curriculum/comment): the comment as the server keeps it.
 */
public class CourseCommentBean extends BaseBean {
    /**
     * data is a single comment here, not a list.
     */
    public CouserCommentItem data;
}
