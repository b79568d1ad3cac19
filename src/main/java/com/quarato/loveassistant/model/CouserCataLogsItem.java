package com.quarato.loveassistant.model;

import java.io.Serializable;

/**
 * A catalogue entry of a course; lists of them travel in Bundles.
 */
public class CouserCataLogsItem implements Serializable {
    public String name;
    public String videoSize;
}
