/*
 * Takes a question type id and a title from its arguments, shows the title, and posts
 * youaskianswer/classify for that type, with QuestionTabsCallback receiving the reply. The tab and
 * pager views and the classifyList and fragments lists are public fields. Nothing in this class
 * fills them or attaches an adapter to the pager.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.QuestionTabsCallback;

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

/**
 * 一个问题类别（youaskianswer/time 的一项）：它的分类做页签，每个分类一页 QuestionClassifyListFourFragment
 */
public class QuestionListFragment extends RainBowDelagate {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * 两个列表按同一下标对应：第 i 页是 classifyList.get(i) 的问题
     */
    public List<ClassifyBean> classifyList = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 问题类别的 id
     */
    public String listType;

    public static QuestionListFragment newInstance(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        QuestionListFragment fragment = new QuestionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The id argument becomes listType and is sent as typeId; it is read before the request
        // that needs it.
        listType = getArguments().getString("id");
        // The title given to newInstance is used unchanged as the page title; if the argument is
        // missing, getString yields null.
        initTitle(view, getArguments().getString("title"));

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);

        // The tab and pager views are looked up before this request, so they exist when its reply
        // arrives.
        ApiClient.builder().url("youaskianswer/classify")
                .param("typeId", listType)
                .loader(activity)
                .success(new QuestionTabsCallback(this))
                .build()
                .post();
    }
}
