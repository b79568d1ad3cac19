package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A page of FM programmes of one type.
 */
public class FMListBean {
    /**
     * Not a BaseBean, so code and msg are not parsed into it.
     */
    public List<FMItemBean> data;
}
