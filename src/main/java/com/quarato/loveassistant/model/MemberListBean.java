package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A membership offer (indateUnit 1 day, 2 month, 3 year); the rights answers hold them in data.
 */
public class MemberListBean extends BaseBean {
    public String id;
    public String title;
    public String content;
    public String remark;
    public double price;
    public int indate;
    /**
     * Example: indate 3 with indateUnit 2 means three months.
     */
    public int indateUnit;
    public List<MemberListBean> data;
}
