/*
 * Hosts the "friend circle display" screen: it sets the toolbar title, fetches the surface types
 * and passes them to LifeExhibitionTabSuccessListener. showContentFragment is how a menu swaps the
 * content area: it finds the current child LifeExhibitionContentFragment and replaces it. If no
 * such child exists yet, the call does nothing.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.LifeExhibitionHomeFailListener;
import app.listener.LifeExhibitionTabSuccessListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class LifeExhibitionHomeFragment extends RainBowDelagate {

    public static LifeExhibitionHomeFragment newInstance() {
        Bundle args = new Bundle();
        LifeExhibitionHomeFragment fragment = new LifeExhibitionHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_life_exhibition_home;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initToolbar(view, "朋友圈展示面");
        requestSurfaceTypes();
    }

    public void requestSurfaceTypes() {
        ApiClient.builder().url("display/surface/type")
                .success(new LifeExhibitionTabSuccessListener(this))
                .error(new LifeExhibitionHomeFailListener(this))
                .build()
                .get();
    }

    public void showContentFragment(LifeExhibitionContentFragment fragment) {
        // The lookup is by class, so the replacement works only while a content fragment is
        // already a child here.
        SupportFragment contentFragment = findChildFragment(LifeExhibitionContentFragment.class);
        if (contentFragment != null) {
            // Passing false replaces the fragment without adding it to the back stack, so Back
            // does not go through earlier menu choices.
            contentFragment.replaceFragment(fragment, false);
        }
    }

}
