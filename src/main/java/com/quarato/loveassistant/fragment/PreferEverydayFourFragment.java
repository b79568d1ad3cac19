/*
 * Shows a paged list of HomeListItemBean items from case/everyday in a RecyclerView with swipe
 * refresh and load-more. requestList posts one page with this fragment's type. It binds that page
 * number into PreferEverydayPageSuccessListener, and errors go to PreferEverydayErrorListener. The
 * item-click, load-more, refresh and success listeners are each given this fragment, which exposes
 * items, adapter and page as public fields.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.PreferEverydayErrorListener;
import app.listener.PreferEverydayItemClickListener;
import app.listener.PreferEverydayLoadMoreListener;
import app.listener.PreferEverydayPageSuccessListener;
import app.listener.PreferEverydayRefreshListener;

import app.util.PrefsUtil;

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
 * 每日精选：case/everyday 的分页列表（type 1 按点赞数排，0 按最新），下拉刷新、上拉加载更多
 */
public class PreferEverydayFourFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public PreferEverydayAdapter adapter;
    public List<HomeListItemBean> items = new ArrayList<>();

    /**
     * Sort mode taken from the arguments in onViewCreated and sent as the type parameter of each
     * list request.
     */
    public int type;
    /**
     * Starts at 1 and is the page first requested from onViewCreated. requestList neither reads
     * nor changes this field; it uses its own page argument.
     */
    public int page = 1;

    public static PreferEverydayFourFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        PreferEverydayFourFragment fragment = new PreferEverydayFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.delegate_love_valuable_main;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitle(view, "每日精选");
        type = getArguments().getInt("type");

        recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.swipe_refresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PreferEverydayAdapter(items);
        // The empty view is set before bindToRecyclerView, and the load-more listener is given the
        // same RecyclerView the adapter is bound to.
        adapter.setEmptyView(R.layout.view_load_empty, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new PreferEverydayItemClickListener(this));
        adapter.setOnLoadMoreListener(new PreferEverydayLoadMoreListener(this), recyclerView);
        refreshLayout.setOnRefreshListener(new PreferEverydayRefreshListener(this));

        // The field value is passed explicitly, so this first request asks for page 1.
        requestList(page);
    }

    public void requestList(int page) {
        // The token may be empty, and the request is still posted with it; no loader is set on
        // this request.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        ApiClient.builder().url("case/everyday")
                .param("type", type)
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", token)
                .success(new PreferEverydayPageSuccessListener(this, page))
                .error(new PreferEverydayErrorListener(this))
                .build()
                .post();
    }
}
