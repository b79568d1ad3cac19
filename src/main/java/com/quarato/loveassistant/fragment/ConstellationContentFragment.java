/*
 * Static page that supplies only its layout, fragment_constellation_content, with no views,
 * listeners or requests of its own; newInstance attaches an empty argument Bundle.
 */
package com.quarato.loveassistant.fragment;

import android.os.Bundle;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

/**
 * 发现页的第二页：十二星座和各自的日期
 */
public class ConstellationContentFragment extends RainBowDelagate {

    public static ConstellationContentFragment newInstance() {
        Bundle args = new Bundle();
        ConstellationContentFragment fragment = new ConstellationContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_constellation_content;
    }
}
