/*
 * Lists the videos of one category, one page per request. onViewCreated reads typeId and binds a
 * VideoListAdapter built over videoList. It sets item clicks to play a video and passes this
 * fragment to the like, load-more and refresh listeners. onLazyInitView triggers the first load.
 * loadPage posts video/list with the page number and AppConstants.PAGE_SIZE and gives that page
 * number to VideoListCallback. The static accessors let those listener and callback classes reach
 * the list, adapter, refresh layout and page.
 */
package com.quarato.loveassistant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VideoListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.VideoItemBean;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.listener.VideoLikeCallback;
import app.listener.VideoLikeClickListener;
import app.listener.VideoListCallback;
import app.listener.VideoLoadMoreListener;
import app.listener.VideoRefreshListener;
import app.util.AppUtils;
import app.util.PrefsUtil;
import net.ApiClient;
import toast.ToastUtils;

/**
 * 一个视频分类的视频列表（VideoTeachFragment 的一页）：下拉刷新、上拉加载下一页、点赞，点视频播放
 */
public class VideoFourFragment extends RainBowDelagate implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    private static final String TYPE_ID = "typeId";

    public String typeId;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    /**
     * The adapter is constructed over this same list, and onItemClick indexes into it by adapter
     * position.
     */
    public List<VideoItemBean> videoList = new ArrayList<>();
    /**
     * Starts at 1. Nothing in this class writes it; getPage exposes it to the other classes.
     */
    public int page = 1;

    public static VideoFourFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(TYPE_ID, typeId);
        VideoFourFragment fragment = new VideoFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors give the listener and callback classes access to this fragment's state.
     */
    public static List<VideoItemBean> getVideoList(VideoFourFragment fragment) { return fragment.videoList; }
    public static VideoListAdapter getAdapter(VideoFourFragment fragment) { return fragment.adapter; }
    public static SwipeRefreshLayout getRefreshLayout(VideoFourFragment fragment) { return fragment.refreshLayout; }
    public static int getPage(VideoFourFragment fragment) { return fragment.page; }
    /**
     * Static form of loadPage, delegating to the instance method with the given page.
     */
    public static void loadPage(VideoFourFragment fragment, int page) { fragment.loadPage(page); }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couser;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        typeId = getArguments().getString(TYPE_ID);
        refreshLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        adapter = new VideoListAdapter(videoList);
        // bindToRecyclerView attaches the adapter to the RecyclerView, and the load-more listener
        // set below also relies on that view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new VideoLikeClickListener(this));
        adapter.setOnLoadMoreListener(new VideoLoadMoreListener(this), recyclerView);
        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The base class runs its lazy init before the first load is requested.
        super.onLazyInitView(savedInstanceState);
        // each new view starts from page 1, as a refresh does (the list callback appends)
        new VideoRefreshListener(this).onRefresh();
    }

    public void loadPage(int page) {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // For example, page 2 asks for the second block of PAGE_SIZE items in typeId, and
        // VideoListCallback is told it is answering page 2.
        ApiClient.builder().url("video/list").params("typeId", typeId).params("pageNum", page).params("pageSize", AppConstants.PAGE_SIZE)
                .params("token", token).loader(_mActivity).success(new VideoListCallback(this, page)).build().post();
    }

    /**
     * 点赞要先登录，没有 token 时只提示
     */
    public void likeVideo(String id, int position) {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Without a token no request is sent and the user only sees the login toast.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(_mActivity, "未登录，请前往登录");
            return;
        }
        // The row position goes to VideoLikeCallback so that the answer can be tied to that row.
        ApiClient.builder().url("video/like").loader(_mActivity).params("token", token).params("id", id)
                .success(new VideoLikeCallback(this, position)).build().post();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoItemBean item = videoList.get(position);
        // Passes the item's link and its showVip flag, with false as the last argument.
        AppUtils.openVideo(_mActivity, item.videoLink, item.showVip, false);
    }
}
