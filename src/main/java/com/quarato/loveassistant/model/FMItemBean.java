/*
 * One FM programme as rows and lists carry it: its id, title and banner image.
 */
package com.quarato.loveassistant.model;

/**
 * An FM programme.
 */
public class FMItemBean {
    public String id;
    public String title;
    public String bannerUrl;
}
