/*
 * Shows a course's catalogue entries in a vertical list. Clicks are handled by
 * CateLogItemClickListener, which receives this fragment. The entries and an isBuy value travel in
 * the arguments and are read in onLazyInitView, so until then cateLogs is the empty initial list
 * and isBuy is -1.
 */
package com.quarato.loveassistant.fragment;

import listener.CateLogItemClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CourseCateLogAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CouserCataLogsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouserCateLogFourFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CourseCateLogAdapter adapter;
    public List<CouserCataLogsItem> cateLogs = new ArrayList<>();
    public int isBuy = -1;

    public static CouserCateLogFourFragment newInstance(List<CouserCataLogsItem> cateLog, int isBuy) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so callers must pass a Serializable implementation
        // such as ArrayList, or this line throws ClassCastException.
        args.putSerializable("CateLog", (Serializable) cateLog);
        args.putInt("isBuy", isBuy);
        CouserCateLogFourFragment fragment = new CouserCateLogFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_course_cate_log;
    }

    /**
     * Only the layout manager is set here. The adapter is attached later in onLazyInitView(), once the
     * arguments have been read.
     */
    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments();
        // cateLogs is replaced by the list from the arguments, and the adapter is built on that
        // same object.
        cateLogs = (List<CouserCataLogsItem>) bundle.getSerializable("CateLog");
        // getInt returns 0 if the key is absent, not the field's -1 default.
        isBuy = bundle.getInt("isBuy");
        adapter = new CourseCateLogAdapter(cateLogs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CateLogItemClickListener(this));
    }
}
