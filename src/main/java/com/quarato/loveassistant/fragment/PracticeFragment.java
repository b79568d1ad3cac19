/*
 * Loads case categories from case/classify and builds one SchoolPracticeFragment page per category
 * behind a TabLayout and ViewPager. PracticeTabSuccessCallback handles the reply and
 * PracticeEmptyCallback the error. setupTabs then pairs each page with its category by index. Tab
 * selection is watched by PracticeTabListener, registered before any tabs exist, and the
 * R.id.iv_back icon is wired to PracticeClickListener.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.PracticeClickListener;
import app.listener.PracticeEmptyCallback;
import app.listener.PracticeTabListener;
import app.listener.PracticeTabSuccessCallback;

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

/**
 * 实战案例：案例分类（case/classify）做页签，每个分类一页 SchoolPracticeFragment
 */
public class PracticeFragment extends RainBowDelagate {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backIcon;

    /**
     * 两个列表按同一下标对应：第 i 页是 tabList.get(i) 的案例
     */
    public List<ClassifyBean> tabList = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public PracticePageAdapter pagerAdapter;

    public static PracticeFragment newInstance() {
        Bundle bundle = new Bundle();
        PracticeFragment fragment = new PracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "实战案例");

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);
        backIcon = view.findViewById(R.id.iv_back);

        backIcon.setOnClickListener(new PracticeClickListener(this));
        // Registered before requestTabs, so the listener is already in place when
        // setupWithViewPager later adds the tabs.
        tabLayout.addOnTabSelectedListener(new PracticeTabListener(this));

        // Sent once per onViewCreated; the pager has no adapter until setupTabs runs.
        requestTabs();
    }

    private void requestTabs() {
        ApiClient.builder().url("case/classify")
                .loader(activity)
                .success(new PracticeTabSuccessCallback(this))
                .error(new PracticeEmptyCallback(this))
                .build()
                .post();
    }

    /**
     * tabList 填好之后调用
     */
    public void setupTabs() {
        // Pages are created in tabList order from each category's id, so page i belongs to
        // tabList.get(i). For example, categories A and B give a page for A's id, then one for
        // B's.
        for (int i = 0; i < tabList.size(); i++) {
            fragments.add(SchoolPracticeFragment.newInstance(tabList.get(i).id));
        }
        // The same tabList goes to the adapter with the pages, and setupWithViewPager runs last so
        // the TabLayout reads an adapter that is already set.
        pagerAdapter = new PracticePageAdapter(getChildFragmentManager(), fragments, tabList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
