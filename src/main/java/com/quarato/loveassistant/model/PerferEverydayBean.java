package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of daily picks, collections or watch history.
 */
public class PerferEverydayBean extends BaseBean {
    /**
     * Items use HomeListItemBean, the same type as the home lists.
     */
    public List<HomeListItemBean> data;
}
