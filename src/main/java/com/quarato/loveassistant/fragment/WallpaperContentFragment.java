/*
 * Shows one wallpaper category as a three-column grid and loads its first page from
 * "couplesPic/getWallpaper" using the typeId passed in the arguments. WallpaperListCallback,
 * handed the page number, receives the result, and the static accessors let it reach the
 * exhibitions list and adapter. Long-pressing an item child goes to WallpaperLongClickListener.
 * confirmSaveImage asks the user before a save and hands the image path to
 * WallpaperDownloadCallback.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.WallpaperLongClickListener;
import app.listener.WallpaperListCallback;
import app.listener.WallpaperDownloadCallback;

import app.ui.dialog.InputDialog;
import app.ui.dialog.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.WallpaperContentAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ExhibitionBean;

import java.util.ArrayList;
import java.util.List;

public class WallpaperContentFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public WallpaperContentAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter by reference; outside callbacks reach it through
     * exhibitionListOf.
     */
    public List<ExhibitionBean> exhibitions = new ArrayList<>();

    public String typeId;

    public static List<ExhibitionBean> exhibitionListOf(WallpaperContentFragment fragment) { return fragment.exhibitions; }
    public static WallpaperContentAdapter adapterOf(WallpaperContentFragment fragment) { return fragment.adapter; }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_cate_detail;
    }

    public static WallpaperContentFragment newInstance(String typeId) {

        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        WallpaperContentFragment fragment = new WallpaperContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The page number is passed to the callback as well as the server, so the callback can tell
     * the first page from later ones. Each request asks for AppConstants.PAGESIZE items.
     */
    private void loadPage(final int page) {
        ApiClient.builder().url("couplesPic/getWallpaper")
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGESIZE)
                .param("typeId", typeId)
                .loader(activity)
                .success(new WallpaperListCallback(this, page))
                .build()
                .post();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        recyclerView = view.findViewById(R.id.recyclerview);


        // The decoration is given the same column count (3) as the layout manager; the two must
        // agree for the spacing to fit the grid.
        GridLayoutManager manager = new GridLayoutManager(activity,3);

        recyclerView.addItemDecoration(new SpaceItemDecoration(3, 10, false));
        manager.setOrientation(OrientationHelper.VERTICAL);

        recyclerView.setLayoutManager(manager);
        // Read under the same key newInstance writes, and before loadPage(1), which sends typeId
        // to the server.
        typeId = getArguments().getString("typeId");

        //声明适配器
        adapter = new WallpaperContentAdapter(getActivity(), exhibitions);
        recyclerView.setAdapter(adapter);

        loadPage(1);

        adapter.setOnItemChildLongClickListener(new WallpaperLongClickListener(this));
    }

    /**
     * The dialog only asks; WallpaperDownloadCallback receives the path and acts on the user's
     * answer.
     */
    private void confirmSaveImage(String path) {
        new InputDialog(activity, "是否保存图片",
                new WallpaperDownloadCallback(this, path), "");
    }
}
