/*
 * Sets up a vertical RecyclerView backed by a HomeAdapter over homeItems. This fragment adds no
 * rows itself and makes no request, so the list starts empty and changes only where homeItems is
 * filled and the adapter notified.
 */
package com.quarato.loveassistant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.HomeAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表：banner 行和列表行（HomeAdapter）
 */
public class HomeFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public List<HomeItemBean> homeItems = new ArrayList<>();

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.home_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter is given the fragment itself rather than the activity, along with the list
        // instance held in homeItems.
        adapter = new HomeAdapter(this, homeItems);
        recyclerView.setAdapter(adapter);
    }
}
