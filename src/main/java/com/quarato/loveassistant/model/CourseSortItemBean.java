package com.quarato.loveassistant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort row of the course page.
 */
public class CourseSortItemBean {
    public List<SortItemBean> sortItemBeanList = new ArrayList<>();

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing
     * CourseSortItemBean.
     */
    public class SortItemBean {
        public int type;
        public String id;
    }
}
