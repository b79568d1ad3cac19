package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A life surface picture; the answer of display/surface/list holds them in data.
 */
public class SurfaceContentBean {
    public String typeName;
    public String imgUrl;
    /**
     * Not a BaseBean, so code and msg are not parsed into it.
     */
    public List<SurfaceContentBean> data;
}
