/*
 * Two-column grid of the user's courses, loaded page by page from "user/curriculum" with the
 * stored token. The view and adapter are set up in onViewCreated, but the first request waits for
 * onLazyInitView. Later pages and refreshes go through the load-more and refresh listener classes,
 * which receive this fragment and can call the public loadList. mItems is the list the adapter
 * displays.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.util.PrefsUtil;

import app.ui.dialog.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.listener.MyCouserListCallback;
import app.listener.MyCouserListItemClickListener;
import app.listener.MyCouserListLoadMoreListener;
import app.listener.CourseListRefreshListener2;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoursesListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */

public class MyCouserListFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public CoursesListAdapter mAdapter;
    public List<CousersListBean> mItems = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public int pageNum = 1;

    public static MyCouserListFragment newInstance() {
        Bundle args = new Bundle();
        MyCouserListFragment fragment = new MyCouserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载更多
     */
    private void setupLoadMore() {
        mAdapter.setOnLoadMoreListener(new MyCouserListLoadMoreListener(MyCouserListFragment.this), recyclerView);
    }

    /**
     * 刷新
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new CourseListRefreshListener2(MyCouserListFragment.this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_love_valuable_main;
    }

    /**
     * 初始化视图
     */
    private void initViews(View v) {
        recyclerView = v.findViewById(R.id.rv_list);
        refreshLayout = v.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Page 1 loads on lazy init rather than in onViewCreated, so the request is made only when
        // the fragment is first initialized for display.
        loadList(1);
    }

    /**
     * 请求列表
     */
    public void loadList(int pageNum) {
        // If no token is stored, an empty string is sent.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        // This request uses GET and sets only a success callback; the page number goes to
        // MyCouserListCallback.
        ApiClient.builder()
                .url("user/curriculum")
                .param("token", token)
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new MyCouserListCallback(MyCouserListFragment.this, pageNum))
                .build()
                .get();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initViews(view);
        initTitle(view, "我的课程");
        mAdapter = new CoursesListAdapter(mItems);
        recyclerView.setAdapter(mAdapter);
        // The grid has two columns, and SpaceItemDecoration is given the same count of 2 with a
        // spacing of 30 and false for its last flag.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 30, false));
        mAdapter.setEmptyView(R.layout.view_load_empty, recyclerView);
        // bindToRecyclerView runs after setAdapter and the empty view; it is called on the same
        // RecyclerView.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new MyCouserListItemClickListener(MyCouserListFragment.this));
        // The refresh listener is CourseListRefreshListener2, and the load-more listener is this
        // screen's own MyCouserListLoadMoreListener.
        setupRefresh();
        setupLoadMore();
    }
}
