/*
 * Lists exhibition items in a two-column grid and serves two kinds of page, chosen by the pageType
 * argument. Type 1 loads surfaces from display/surface/list; any other value loads wallpapers from
 * couplesPic/getWallpaper. Both are POST requests with a page number and the shared page size, and
 * each response listener gets the fragment and the page asked for. Child clicks, child long
 * clicks, load-more and refresh go to listeners given the fragment; these reach items, adapter,
 * refreshLayout and pageNum through the static helpers, and can re-issue either request via
 * loadSurfacesFor or loadWallpapersFor.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.ExhibitionChildLongClickListener;
import app.listener.ExhibitionInputCallback;
import app.listener.ExhibitionItemClickListener;
import app.listener.ExhibitionLoadMoreListener;
import app.listener.ExhibitionPageResponseListener;
import app.listener.ExhibitionRefreshListener;
import app.listener.ExhibitionResponseListener;

import app.ui.dialog.InputDialog;
import app.ui.dialog.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.ExhibitionAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 展示面列表
 */
public class ExhibitionFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public int pageNum = 1;
    public List<String> labels = new ArrayList<>();
    public List<ExhibitionBean> items = new ArrayList<>();
    public ExhibitionAdapter adapter;
    /**
     * Read from the arguments in onViewCreated. Bundle.getInt yields 0 when the key is absent, and
     * 0 selects the wallpaper branch.
     */
    public int pageType;

    public static int getPageType(ExhibitionFragment fragment) {
        return fragment.pageType;
    }

    public static List getItems(ExhibitionFragment fragment) {
        return fragment.items;
    }

    public static int getPageNum(ExhibitionFragment fragment) {
        return fragment.pageNum;
    }

    // 返回自增前的页码
    public static int incrementPageNum(ExhibitionFragment fragment) {
        // Example: pageNum 3 gives back 3 and leaves 4 in the field.
        return fragment.pageNum++;
    }

    public static ExhibitionAdapter getAdapter(ExhibitionFragment fragment) {
        return fragment.adapter;
    }

    public static SwipeRefreshLayout getRefreshLayout(ExhibitionFragment fragment) {
        return fragment.refreshLayout;
    }

    public static SupportActivity hostActivity(ExhibitionFragment fragment) {
        return fragment.activity;
    }

    public static SupportActivity ownerActivity(ExhibitionFragment fragment) {
        return fragment.activity;
    }

    public static int setPageNum(ExhibitionFragment fragment, int pageNum) {
        fragment.pageNum = pageNum;
        return pageNum;
    }

    /**
     * Both loaders are private, so these helpers are how an outside listener asks for a given page
     * of either kind.
     */
    public static void loadSurfacesFor(ExhibitionFragment fragment, int page) {
        fragment.loadSurfaces(page);
    }

    public static void loadWallpapersFor(ExhibitionFragment fragment, int page) {
        fragment.loadWallpapers(page);
    }

    /**
     * pageType is the only argument: 1 gives the surface page, any other value the emoji/wallpaper
     * page.
     */
    public static ExhibitionFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        ExhibitionFragment fragment = new ExhibitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fmlistfragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {

        this.pageType = getArguments().getInt("pageType");
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView)view.findViewById(R.id.fmList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 20, false));
        adapter = new ExhibitionAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        //pageType为1时是展示面，否则是表情包
        if (pageType == 1) {
            initTitle(view, "展示面");
            // The first request takes the pageNum field, which is 1 on a fresh fragment, so a
            // higher value left in the field would start from that page instead.
            loadSurfaces(pageNum);
        } else {
            initTitle(view, "表情包");
            loadWallpapers(pageNum);
        }
        adapter.setOnItemChildClickListener(new ExhibitionItemClickListener(this));
        adapter.setOnItemChildLongClickListener(new ExhibitionChildLongClickListener(this));
        setupLoadMore();
        setupRefresh();
    }

    /**
     * The surface endpoint names its page parameter page, while the wallpaper endpoint below names
     * it pageNum. Both send AppConstants.PAGE_SIZE and pass the activity to the builder's loader.
     */
    private void loadSurfaces(int page) {
        ApiClient.builder()
                .url("display/surface/list")
                .param("page", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .loader(activity)
                .success(new ExhibitionResponseListener(this, page))
                .build()
                .post();
    }

    private void loadWallpapers(int page) {
        ApiClient.builder()
                .url("couplesPic/getWallpaper")
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .loader(activity)
                .success(new ExhibitionPageResponseListener(this, page))
                .build()
                .post();
    }

    private void setupLoadMore(){
        adapter.setOnLoadMoreListener(new ExhibitionLoadMoreListener(this), recyclerView);
    }

    //刷新逻辑
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new ExhibitionRefreshListener(this));
    }

    /**
     * Prompts whether to save the image; the ExhibitionInputCallback keeps this fragment and the
     * link.
     */
    private void showSaveDialog(String link) {
        new InputDialog(activity, "是否保存图片", new ExhibitionInputCallback(this, link), "");
    }

}
