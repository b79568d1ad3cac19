/*
 * Paged list of the user's favourites or watch history, chosen by the "type" argument set in
 * newInstance. onViewCreated maps the type to a title and an endpoint, wires a
 * PreferEverydayAdapter over the shared mItems list, loads page 1 and then attaches refresh and
 * load-more. loadData sends the stored token with each page request and passes the page number to
 * MyCollectionLoadCallback.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.util.PrefsUtil;

import app.listener.MyCollectionItemClickListener;
import app.listener.MyCollectionLoadCallback;
import app.listener.MyCollectionLoadMoreListener;
import app.listener.MyCollectionMessageCallback;
import app.listener.MyCollectionRefreshListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.PreferEverydayAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.HomeListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectionFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public PreferEverydayAdapter mAdapter;
    public List<HomeListItemBean> mItems = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set only for type 1 or 2; any other type leaves it null while loadData still uses it.
     */
    public String url;
    public int type;

    public int pageNum = 1;

    /**
     * 加载更多
     */
    private void setupLoadMore() {
        mAdapter.setOnLoadMoreListener(new MyCollectionLoadMoreListener(MyCollectionFragment.this), recyclerView);
    }

    /**
     * 刷新
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new MyCollectionRefreshListener(MyCollectionFragment.this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_love_valuable_main;
    }

    /**
     * 加载
     */
    public void loadData(int pageNum) {
        // If no token is stored, an empty string is sent instead.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        ApiClient.builder()
                .url(url)
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", token)
                .success(new MyCollectionLoadCallback(MyCollectionFragment.this, pageNum))
                .error(new MyCollectionMessageCallback(MyCollectionFragment.this))
                .build()
                .post();
    }

    /**
     * type 1 selects favourites ("user/collect") and type 2 selects watch history ("user/watch").
     */
    public static MyCollectionFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The favourites title is set first as a default, then replaced when type is 2.
        initTitle(view, "我的收藏");
        recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.swipe_refresh);

        // getArguments() is expected to be non-null here; newInstance always sets a Bundle.
        type = getArguments().getInt("type");
        if (type == 1) {
            initTitle(view, "我的收藏");
            url = "user/collect";
        } else if (type == 2) {
            initTitle(view, "观看记录");
            url = "user/watch";
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new PreferEverydayAdapter(mItems);
        mAdapter.setEmptyView(R.layout.view_load_empty, recyclerView);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyCollectionItemClickListener(MyCollectionFragment.this));

        // The first page is requested before the refresh and load-more listeners are attached.
        loadData(1);

        setupRefresh();

        setupLoadMore();
    }
}
