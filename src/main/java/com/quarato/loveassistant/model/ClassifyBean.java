package com.quarato.loveassistant.model;

import java.io.Serializable;

/**
 * A category tab; value is the tab title, title the fallback.
 */
public class ClassifyBean implements Serializable {
    public String id;
    public String title;
    /**
     * value is the tab title; VideoCourseDetailFragment sets only value.
     */
    public String value;
}
