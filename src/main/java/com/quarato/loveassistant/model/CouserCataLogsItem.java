package com.quarato.loveassistant.model;

import java.io.Serializable;

/**
 * A catalogue entry of a course (a lesson: its name, length and video); lists of them travel in
 * Bundles.
 */
public class CouserCataLogsItem implements Serializable {
    public String name;
    public String videoSize;
    /**
     * videoLink is what the course detail hands to the video player.
     */
    public String videoLink;
}
