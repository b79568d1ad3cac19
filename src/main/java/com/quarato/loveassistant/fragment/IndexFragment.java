/*
 * A placeholder delegate: it returns null for its layout and leaves every lifecycle and click
 * callback empty.
 */
package com.quarato.loveassistant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;

public class IndexFragment extends RainBowDelagate implements VerbalTrickAdapter.ItemClickListener {

    @Override
    public Object getLayoutId() {
        // A null layout id means this delegate supplies no layout of its own.
        return null;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {

    }

    @Override
    public void onChildAction(View view, int position, String name, String id) {

    }

    @Override
    public void onBannerClick(int position, BannerBean banner) {

    }
}
