/*
 * Shows the love-video screen as tabs over a ViewPager, one page per category. onViewCreated
 * requests the category list from "video/classify" and wires the back icon; a callback class
 * outside this file receives the result into classifyList and is expected to call setupPages,
 * which builds a VideoFourFragment per category and links tabs to the pager. Static accessors give
 * those listener classes the back icon, category list and tab layout.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.VideoTeachFilterClickListener;
import app.listener.VideoTeachTabsCallback;
import app.listener.VideoTeachMessageCallback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.PracticePageAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class VideoTeachFragment extends RainBowDelagate {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backIcon;


    /**
     * Pages are kept in the same order as classifyList, and PracticePageAdapter receives both
     * lists together.
     */
    public List<Fragment> pageFragments = new ArrayList<>();
    public List<ClassifyBean> classifyList = new ArrayList<>();

    public PracticePageAdapter pagerAdapter;

    /**
     * Static accessors so listener classes elsewhere can read this fragment's fields.
     */
    public static ImageView backIconOf(VideoTeachFragment fragment) { return fragment.backIcon; }
    public static List<ClassifyBean> classifyItems(VideoTeachFragment fragment) { return fragment.classifyList; }
    public static TabLayout tabs(VideoTeachFragment fragment) { return fragment.tabLayout; }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_practice;
    }

    public static VideoTeachFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoTeachFragment fragment = new VideoTeachFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void requestClassify(){
        ApiClient.builder().url("video/classify")
                .loader(activity)
                .success(new VideoTeachTabsCallback(this))
                .error(new VideoTeachMessageCallback(this))
                .build()
                .post();
    }

    /**
     * Appends to pageFragments without clearing it, so pages line up with categories only if it
     * runs once on an empty list. It uses viewPager and tabLayout, so it must run after
     * onViewCreated has assigned them. Child fragments go through getChildFragmentManager, so the
     * pages belong to this fragment.
     */
    public void setupPages() {
        for (int i = 0; (i < classifyList.size()); i++) {
            pageFragments.add(VideoFourFragment.newInstance(classifyList.get(i).id));
        }
        pagerAdapter = new PracticePageAdapter(getChildFragmentManager(), pageFragments,  classifyList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The request starts before the tab layout, pager and back icon are looked up, so any
        // result handling that touches them depends on running after this method returns.
        requestClassify();
        initTitle(view,  "恋爱视频");

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);
        backIcon = view.findViewById(R.id.iv_back);


        backIcon.setOnClickListener(new VideoTeachFilterClickListener(this));
    }
}
