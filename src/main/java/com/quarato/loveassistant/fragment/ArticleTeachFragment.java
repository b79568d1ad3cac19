/*
 * Fetches article categories from case/classify and turns them into a tab strip over a ViewPager,
 * with one SchoolPracticeFragment page per category id. The reply goes to TabClassifyCallback and
 * an error to ArticleEmptyCallback2. populateTabs then builds the pages and the pager adapter from
 * classifies. The icon found at R.id.iv_back opens the category grid through
 * ClassifyClickListener.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.ArticleEmptyCallback2;
import app.listener.ClassifyClickListener;
import app.listener.TabClassifyCallback;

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
 * 恋爱文章：文章分类做页签，每个分类一页文章列表（SchoolPracticeFragment）；分类多时可从网格里选
 */
public class ArticleTeachFragment extends RainBowDelagate {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * 打开全部分类的网格
     */
    public ImageView gridIcon;

    /**
     * 两个列表按同一下标对应：第 i 页是 classifies.get(i) 的文章
     */
    public List<ClassifyBean> classifies = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public PracticePageAdapter pagerAdapter;

    public static ArticleTeachFragment newInstance() {
        Bundle bundle = new Bundle();
        ArticleTeachFragment fragment = new ArticleTeachFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "恋爱文章");

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);
        gridIcon = view.findViewById(R.id.iv_back);

        gridIcon.setOnClickListener(new ClassifyClickListener(this));

        // This is the only request, made once per onViewCreated; until populateTabs runs, the
        // ViewPager has no adapter and the TabLayout has no tabs.
        requestClassify();
    }

    private void requestClassify() {
        ApiClient.builder().url("case/classify")
                .loader(activity)
                .success(new TabClassifyCallback(this))
                .error(new ArticleEmptyCallback2(this))
                .build()
                .post();
    }

    /**
     * classifies 填好之后调用
     */
    public void populateTabs() {
        // Pages are appended in category order, so page i is built from classifies.get(i).id. For
        // example, three categories give three pages, and the same classifies list is passed to
        // PracticePageAdapter together with them.
        for (int i = 0; i < classifies.size(); i++) {
            fragments.add(SchoolPracticeFragment.newInstance(classifies.get(i).id));
        }
        // getChildFragmentManager is used because the pages live inside this fragment.
        // setupWithViewPager comes after setAdapter so the TabLayout builds its tabs from an
        // adapter that is already set.
        pagerAdapter = new PracticePageAdapter(getChildFragmentManager(), fragments, classifies);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
