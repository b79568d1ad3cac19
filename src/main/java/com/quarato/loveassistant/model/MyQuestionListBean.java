package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of the questions of one classify (youaskianswer/list).
 */
public class MyQuestionListBean extends BaseBean {
    /**
     * The answer holds only this page's questions.
     */
    public List<MyQuestionBean> data;
}
