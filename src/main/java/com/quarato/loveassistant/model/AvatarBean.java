package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A couple avatar; the answer of couplesPic/getByType holds them in data.
 */
public class AvatarBean {
    public String id;
    public String imageUrl;
    /**
     * The answer and its avatars share this class; entries use id and imageUrl.
     */
    public List<AvatarBean> data;
}
