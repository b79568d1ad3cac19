package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A course category with its courses.
 */
public class CourseClassifyBean {
    public String id;
    public String name;
    /**
     * curriculums is the JSON key for this category's courses.
     */
    public List<GridItemBean> curriculums;
}
