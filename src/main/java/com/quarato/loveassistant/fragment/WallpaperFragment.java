/*
 * Hosts the wallpaper category tabs: onViewCreated finds the tab layout and pager, then posts to
 * "couplesPic/wallpaper/type", with WallpaperClassifyCallback on success and
 * WallpaperStartCallback on failure. Nothing in this class fills the two lists or attaches a pager
 * adapter. The static accessors hand the lists, tabs and pager to those callback classes.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.WallpaperStartCallback;
import app.listener.WallpaperClassifyCallback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends RainBowDelagate {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public List<Fragment> pageFragments = new ArrayList<>();

    public List<ClassifyBean> classifyList = new ArrayList<>();

    /**
     * Static accessors so callback classes outside this file can fill and wire this fragment's
     * state.
     */
    public static List<ClassifyBean> classifyListOf(WallpaperFragment fragment) { return fragment.classifyList; }
    public static List<Fragment> pageFragmentsOf(WallpaperFragment fragment) { return fragment.pageFragments; }
    public static TabLayout tabsOf(WallpaperFragment fragment) { return fragment.tabLayout; }
    public static ViewPager pagerOf(WallpaperFragment fragment) { return fragment.viewPager; }


    @Override
    public Object getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    public static WallpaperFragment newInstance() {
        Bundle bundle = new Bundle();
        WallpaperFragment fragment = new WallpaperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses failure rather than error, so a failed request goes to WallpaperStartCallback.
     */
    private void requestClassify(){
        ApiClient.builder().url("couplesPic/wallpaper/type")
                .loader(activity)
                .success(new WallpaperClassifyCallback(this))
                .failure(new WallpaperStartCallback(this))
                .build()
                .post();
    }



    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Views are assigned before the request starts, so a callback using tabsOf or pagerOf
        // finds them set.
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);
        requestClassify();
    }
}
