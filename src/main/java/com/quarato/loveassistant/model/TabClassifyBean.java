package com.quarato.loveassistant.model;

import java.util.List;

/**
 * The category list answer; it travels in Bundles as a Serializable.
 */
public class TabClassifyBean extends BaseBean {
    /**
     * ClassifyBean is Serializable, so the whole answer can travel in a Bundle.
     */
    public List<ClassifyBean> data;
}
