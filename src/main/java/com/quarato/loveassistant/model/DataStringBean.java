package com.quarato.loveassistant.model;

/**
 * An answer whose data is a plain string (an order string, an uploaded image name, a like result).
 */
public class DataStringBean extends BaseBean {
    /**
     * A bare string whose meaning depends on the request that returned it.
     */
    public String data;
}
