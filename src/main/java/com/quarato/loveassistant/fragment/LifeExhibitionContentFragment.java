/*
 * Shows the surfaces of one menu in a two-column grid. The menu id arrives in the arguments, is
 * read in onCreate and is sent as typeId on a GET for page 1. The result goes to
 * LifeExhibitionContentSuccessListener, and errors go to LifeExhibitionEmptyCallback. A long press
 * on an item child is handed to LifeExhibitionCopyListener. Transitions use no animation.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.LifeExhibitionCopyListener;
import app.listener.LifeExhibitionDialogCallback;
import app.listener.LifeExhibitionEmptyCallback;
import app.listener.LifeExhibitionContentSuccessListener;

import app.ui.dialog.InputDialog;
import app.ui.dialog.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.SurfaceContentAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.SurfaceContentBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LifeExhibitionContentFragment extends RainBowDelagate {

    /**
     * The same key is written by newInstance and read back in onCreate.
     */
    public static final String MENU_ARG = "arg_menu";

    public RecyclerView recyclerView;
    public String menuId;
    public SurfaceContentAdapter adapter;
    public List<SurfaceContentBean> surfaces = new ArrayList<>();

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_life_exhibition_content;
    }

    /**
     * The grid has 2 spans, and the decoration is built with the same count of 2.
     * LinearLayoutManager.VERTICAL is valid here because GridLayoutManager extends
     * LinearLayoutManager.
     */
    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 10, true));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SurfaceContentAdapter(getActivity(), surfaces);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, menuId stays null, and the request then sends a null typeId.
        if (getArguments() != null) {
            menuId = getArguments().getString(MENU_ARG);
        }
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initRecyclerView must run first because it creates the adapter that gets the long-click
        // listener.
        initRecyclerView(view);
        requestSurfaceList();

        adapter.setOnItemChildLongClickListener(new LifeExhibitionCopyListener(this));
    }

    public void requestSurfaceList() {
        // The page is fixed at 1, so only the first page is ever requested.
        ApiClient.builder().url("display/surface/list")
                .params("typeId", menuId)
                .params("page", 1)
                .success(new LifeExhibitionContentSuccessListener(this))
                .error(new LifeExhibitionEmptyCallback((this)))
                .build()
                .get();
    }

    public static LifeExhibitionContentFragment newInstance(String menu) {
        Bundle args = new Bundle();
        args.putString(MENU_ARG, menu);
        LifeExhibitionContentFragment fragment = new LifeExhibitionContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No animation is used when this content is swapped in place by the home fragment.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    /**
     * Asks before saving; the image URL is carried to LifeExhibitionDialogCallback, which receives
     * the user's answer.
     */
    private void confirmSaveImage(String imageUrl) {
        new InputDialog(activity, "是否保存图片", new LifeExhibitionDialogCallback(this, imageUrl), "");
    }



}
