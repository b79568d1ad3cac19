/*
 * Shows the FM home page as a vertical list filled from fm/index, and acts as the banner click
 * handler for its adapter. onViewCreated builds the adapter over items, registers this fragment
 * for banner clicks and FMHomeItemChildClickListener for child clicks, fires the first home
 * request, then hooks up pull-to-refresh. Home responses go to FMHomeRefreshCallback and per-type
 * list pages go to FMTypeListCallback, both given the fragment. They and the other listeners reach
 * homePage, items, adapter and pageNum through the static helpers, and trigger reloads through
 * reloadHomePage and loadListPage.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.FMHomeItemChildClickListener;
import app.listener.FMHomeRefreshCallback;
import app.listener.FMTypeListCallback;
import app.listener.FMHomeRefreshListener;

import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.FMHomeAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.FMHomeItemBean;
import com.quarato.loveassistant.model.HomePageBean;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

public class FMHomeFragment extends RainBowDelagate implements FMHomeAdapter.BannerClickListener {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public List<FMHomeItemBean> items = new ArrayList<>();
    public HomePageBean homePage;
    public FMHomeAdapter adapter;
    public int pageNum = 1;
    public LinearLayoutManager layoutManager;

    public static SupportActivity hostActivity(FMHomeFragment fragment) {
        return fragment.activity;
    }

    public static SupportActivity ownerActivity(FMHomeFragment fragment) {
        return fragment.activity;
    }

    public static SupportActivity parentActivity(FMHomeFragment fragment) {
        return fragment.activity;
    }

    public static int getPageNum(FMHomeFragment fragment) {
        return fragment.pageNum;
    }

    // 返回自增后的页码
    public static int nextPageNum(FMHomeFragment fragment) {
        // This pre-increments, unlike incrementPageNum in the other list fragments: pageNum 1
        // yields 2, and the field becomes 2.
        return ++fragment.pageNum;
    }

    public static HomePageBean getHomePage(FMHomeFragment fragment) {
        return fragment.homePage;
    }

    public static SwipeRefreshLayout getRefreshLayout(FMHomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static List getItems(FMHomeFragment fragment) {
        return fragment.items;
    }

    public static FMHomeAdapter getAdapter(FMHomeFragment fragment) {
        return fragment.adapter;
    }

    public static void reloadHomePage(FMHomeFragment fragment) {
        fragment.loadHomePage();
    }

    public static int setPageNum(FMHomeFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    /**
     * position and typeId are only forwarded to FMTypeListCallback; the request itself does not
     * carry position.
     */
    public static void loadListPage(FMHomeFragment fragment, int pageNum, String typeId, int position) {
        fragment.loadList(pageNum, typeId, position);
    }

    public static HomePageBean setHomePage(FMHomeFragment fragment, HomePageBean homePage) {
        fragment.homePage = homePage;
        return homePage;
    }

    /**
     * Takes no arguments, but the empty Bundle still gives getArguments() a non-null value.
     */
    public static FMHomeFragment newInstance() {
        Bundle args = new Bundle();
        FMHomeFragment fragment = new FMHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fmhomefragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.fmList);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FMHomeAdapter(activity, items);
        //广告条事件监听
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new FMHomeItemChildClickListener(this));
        //首次加载数据
        loadHomePage();
        setupRefresh();
    }

    /*
     * 请求FM主页数据
     */
    private void loadHomePage() {
        // The token is read from preferences on every call, falling back to the default given here
        // when nothing is stored. It is sent with the banner version number.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN_KEY, "");
        ApiClient.builder()
                .url("fm/index")
                .param("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .param("token", token)
                .success(new FMHomeRefreshCallback(this))
                .build()
                .get();
    }

    private void loadList(int pageNum, String typeId, int position) {
        // Parameters are collected in a map because typeId is optional. pageSize is fixed at 3
        // here instead of AppConstants.PAGE_SIZE.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 3);	//每页3条数据
        // TextUtils.isEmpty treats null and zero-length alike, so either one leaves typeId out of
        // the query.
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        ApiClient
                .builder()
                .url("fm/list")
                .params(params)
                .success(new FMTypeListCallback(this, position, typeId))
                .build()
                .get();
    }

    /*
     * 下拉刷新
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new FMHomeRefreshListener(this));
    }

    /**
     * Routes by banner type: 0 opens an article web page, 1 starts the video activity with value,
     * and 2 opens the course detail. Any other type does nothing.
     */
    @Override
    public void onBannerClick(int position, BannerBean data) {
        int type = data.type;
        String value = data.value;
        if (type == 0) {
            // The article URL is ARTICLE_BASE_URL with value appended; for example, a value of 57
            // gives ARTICLE_BASE_URL + "57". value is also passed as its own argument.
            activity.start(WebViewFourFragment.newInstance(value, AppConstants.ARTICLE_BASE_URL + value, "文章详情", 2));
        } else if (type == 1) {
            // This branch uses the Fragment API's getActivity() rather than the activity field
            // used by the other two branches.
            PLVideoViewFourActivity.start(getActivity(), value, false);
        } else if (type == 2) {
            activity.start(VideoCourseDetailFragment.newInstance("课程详情", value));
        }
    }
}
