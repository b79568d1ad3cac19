/*
 * A page of love tips in data; each item is a title, date, thumbnail and wechat string.
 */
package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of love tips (cheats).
 */
public class LoveValuableBean extends BaseBean {
    public List<LoveValuableItem> data;

    public static class LoveValuableItem {
        public String title;
        public String date;
        public String thumbnail;
        public String wechat;
    }
}
