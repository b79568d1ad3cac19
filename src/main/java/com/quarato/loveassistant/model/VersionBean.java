package com.quarato.loveassistant.model;

/**
 * A new app version: updateType 1 forces the update.
 */
public class VersionBean {
    /**
     * number, describes and links match JSON keys exactly as spelled.
     */
    public String number;
    public String describes;
    public String links;
    public int updateType;
}
