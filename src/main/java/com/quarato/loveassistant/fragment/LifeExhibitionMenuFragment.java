/*
 * Shows a vertical menu built from the TabClassifyBean passed in the arguments. A tap reaches
 * selectMenu through LifeExhibitionMenuItemClickListener. selectMenu highlights the row, makes a
 * content fragment for that row's id and asks the parent home fragment to show it. The parent
 * delegate must be a LifeExhibitionHomeFragment, or the cast fails.
 */
package com.quarato.loveassistant.fragment;

import app.listener.LifeExhibitionMenuItemClickListener;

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

public class LifeExhibitionMenuFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public CoupleAvatarMenuAdapter adapter;
    public List<ClassifyBean> menuItems = new ArrayList<>();

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_life_exhibition_menu;
    }

    public static LifeExhibitionMenuFragment newInstance(TabClassifyBean classify) {
        Bundle args = new Bundle();
        // The key "avatarsType" must match the one read back in onViewCreated.
        args.putSerializable("avatarsType", classify);
        LifeExhibitionMenuFragment fragment = new LifeExhibitionMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        // Assumes arguments exist and that classify.data is non-null; either missing one throws
        // here.
        TabClassifyBean classify = (TabClassifyBean) getArguments().getSerializable("avatarsType");
        // The field list is filled afresh, so a view created again shows the items once.
        menuItems.clear();
        menuItems.addAll(classify.data);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new CoupleAvatarMenuAdapter(menuItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new LifeExhibitionMenuItemClickListener(this));
    }

    /**
     * position must be inside menuItems; position 0 opens the first item's id. An index past the
     * end throws before the parent is reached.
     */
    public void selectMenu(int position) {
        adapter.selectItem(position);
        LifeExhibitionContentFragment fragment = LifeExhibitionContentFragment.newInstance(menuItems.get(position).id);
        LifeExhibitionHomeFragment homeFragment = (LifeExhibitionHomeFragment) getParentDelegate();
        homeFragment.showContentFragment(fragment);
    }

}
