package com.quarato.loveassistant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown in one grid row.
 */
public class HomeGridItemBean {
    /**
     * Starts empty so a row can be filled by add without a null check.
     */
    public List<HomeListItemBean> gridItemBeans = new ArrayList<>();
}
