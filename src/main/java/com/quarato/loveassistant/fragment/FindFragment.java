/*
 * Hosts four child pages behind a scrollable tab bar. On a fresh start the four tabs are added and
 * the matching child fragments are created and loaded into subContainer; after a restore they are
 * recovered from the child fragment manager. Tab selection goes to FindTabSelectedListener, which
 * receives this fragment and can reach the pages array through getPages.
 */
package com.quarato.loveassistant.fragment;

import app.listener.FindTabSelectedListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;

import me.yokeyword.fragmentation.SupportFragment;

public class FindFragment extends RainBowDelagate {

    public TabLayout tabLayout;

    /**
     * Index i holds the page for tab i. The array is filled in onViewCreated, so it holds nulls
     * before that runs.
     */
    public SupportFragment[] pages = new SupportFragment[4];

    public static SupportFragment[] getPages(FindFragment fragment) {
        return fragment.pages;
    }

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.find_fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("星座"));
        tabLayout.addTab(tabLayout.newTab().setText("课程"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("文章"));

        if (savedInstanceState == null) {
            pages[0] = ConstellationFragment.newInstance();
            pages[1] = ConstellationContentFragment.newInstance();
            pages[2] = ConstellationFragment.newInstance();
            pages[3] = ConstellationFragment.newInstance();

            // All four children are added to subContainer and index 0, the first tab's page, is
            // shown.
            getSupportDelegate().loadMultipleRootFragment(R.id.subContainer, 0, pages);
        } else {
            // findChildFragment is looked up by class, which finds one ConstellationFragment only;
            // indexes 0, 2 and 3 take theirs in the order the children were added.
            pages[0] = (SupportFragment) getChildFragmentManager().getFragments().get(0);
            pages[1] = findChildFragment(ConstellationContentFragment.class);
            pages[2] = (SupportFragment) getChildFragmentManager().getFragments().get(2);
            pages[3] = (SupportFragment) getChildFragmentManager().getFragments().get(3);
        }

        tabLayout.addOnTabSelectedListener(new FindTabSelectedListener(this));

        setupTabMode();
    }

    private void setupTabMode() {
        // Scrollable mode lets tabs keep their natural width and scroll sideways instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
