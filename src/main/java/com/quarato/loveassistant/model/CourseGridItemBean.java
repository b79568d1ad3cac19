package com.quarato.loveassistant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses shown in one grid row.
 */
public class CourseGridItemBean {
    /**
     * Starts empty so a row can be filled by add without a null check.
     */
    public List<GridItemBean> gridItemBeans = new ArrayList<>();
}
