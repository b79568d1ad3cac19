package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of chat cases.
 */
public class PracticeListBean extends BaseBean {
    /**
     * The answer holds only this page's cases.
     */
    public List<PracticeListItemBean> data;
}
