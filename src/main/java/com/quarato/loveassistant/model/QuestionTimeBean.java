package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A question category (remark holds its sample questions, separated by two spaces); the answer of
 * youaskianswer/time holds them in data.
 */
public class QuestionTimeBean extends BaseBean {
    public String id;
    public String title;
    /**
     * Two spaces separate sample questions, so single spaces stay inside a question.
     */
    public String remark;
    public List<QuestionTimeBean> data;
}
