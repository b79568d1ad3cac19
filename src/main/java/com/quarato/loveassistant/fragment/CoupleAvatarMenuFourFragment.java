/*
 * Lists the avatar categories held by a TabClassifyBean passed in the arguments. The bean's data
 * is copied into classifyList, which backs a vertical adapter. Clicks go to
 * CoupleAvatarMenuItemClickListener. selectItem() highlights the row and asks the parent
 * CoupleAvatarFourFragment to show the matching content fragment.
 */
package com.quarato.loveassistant.fragment;

import app.listener.CoupleAvatarMenuItemClickListener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoupleAvatarMenuAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.TabClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class CoupleAvatarMenuFourFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter adapter;
    public List<ClassifyBean> classifyList = new ArrayList<>();

    public static CoupleAvatarMenuFourFragment newInstance(TabClassifyBean avatarsType) {
        Bundle args = new Bundle();
        args.putSerializable("avatarsType", avatarsType);
        CoupleAvatarMenuFourFragment fragment = new CoupleAvatarMenuFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_menu_four;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recyclerView);

        Bundle bundle = getArguments();
        // Assumes the fragment was made by newInstance(), so "avatarsType" is present and its data
        // list is set.
        TabClassifyBean avatarsType = (TabClassifyBean) bundle.getSerializable("avatarsType");
        classifyList.addAll(avatarsType.data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CoupleAvatarMenuAdapter(classifyList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CoupleAvatarMenuItemClickListener(this));
    }

    /**
     * position must index classifyList. This fragment's parent must be a CoupleAvatarFourFragment,
     * or the cast below fails.
     */
    public void selectItem(int position) {
        adapter.selectItem(position);
        // The category id becomes the menu type that the content fragment sends as "type" in its
        // request.
        CoupleAvatarContentFourFragment fragment = CoupleAvatarContentFourFragment.newInstance(classifyList.get(position).id);
        ((CoupleAvatarFourFragment)getParentDelegate()).showContentFragment(fragment);
    }
}
