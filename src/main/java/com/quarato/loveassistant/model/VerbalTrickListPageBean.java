package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A group of chat lines under a title (sex 1 is his line, 0 hers); the answer of word/list holds
 * the groups in data.
 */
public class VerbalTrickListPageBean extends BaseBean {
    public String title;
    public List<VerbalTrickContent> contents;
    /**
     * The answer and its groups share this class: read data on the answer, and title and contents
     * on each group.
     */
    public List<VerbalTrickListPageBean> data;

    public static class VerbalTrickContent {
        public String content;
        public int sex;
    }
}
