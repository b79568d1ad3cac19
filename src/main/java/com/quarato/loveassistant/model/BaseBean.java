package com.quarato.loveassistant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every server answer: {code, msg, data}. Code 200 is success; msg is shown as a toast otherwise.
 */
public class BaseBean implements Serializable {
    public int code;
    /**
     * The JSON key is msg; keep this annotation if the field is renamed.
     */
    @SerializedName("msg")
    public String message;
}
