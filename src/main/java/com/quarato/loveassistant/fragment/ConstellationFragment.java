/*
 * Shows a fixed list of fifty text labels in a RecyclerView that GalleryLayoutManager lays out and
 * CurvePageTransformer reshapes. Item clicks go to ConstellationItemListener. All setup happens in
 * onViewCreated, and nothing is loaded from the network.
 */
package com.quarato.loveassistant.fragment;

import adapter.BaseRecyclerAdapter;

import app.listener.ConstellationAdapter;
import app.listener.ConstellationItemListener;

import app.ui.dialog.CurvePageTransformer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.widget.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ConstellationFragment extends RainBowDelagate {
    public RecyclerView recyclerView;

    public static ConstellationFragment newInstance() {

        Bundle args = new Bundle();
        ConstellationFragment fragment = new ConstellationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_constellation;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.rv_constellation);
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
        // The RecyclerView is bound through attach() on the layout manager, so there is no
        // setLayoutManager call here.
        galleryLayoutManager.attach(recyclerView, 1);
        galleryLayoutManager.setItemTransformer(new CurvePageTransformer());
        List<String> stringList = new ArrayList<>();
        // The labels run from "Hello0" to "Hello49".
        for (int i = 0; i < 50; i++) {
            stringList.add("Hello" + i);
        }
        BaseRecyclerAdapter adapter = new ConstellationAdapter(this, stringList);
        // The listener receives this fragment and is set before the adapter is handed to the
        // RecyclerView.
        adapter.setOnItemClickListener(new ConstellationItemListener(this));
        recyclerView.setAdapter(adapter);
    }
}
