/*
 * Shows the avatar pictures of one category in a four-column grid. The category string arrives in
 * the arguments under ARG_MENU and is read in onCreate. It is then sent as the "type" parameter of
 * a GET to "couplesPic/getByType". The success and error callbacks both receive this fragment, so
 * they can reach the public avatars list, which is the same list the adapter was built on. Long
 * clicks on item children go to CoupleAvatarCopyListener.
 */
package com.quarato.loveassistant.fragment;

import net.ApiClient;

import app.listener.CoupleAvatarCopyListener;
import app.listener.CoupleAvatarDialogCallback;
import app.listener.CoupleAvatarEmptyCallback;
import app.listener.CoupleAvatarSuccessCallback;

import util.DisplayUtils;

import app.ui.dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoupleAvatarContentAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.AvatarBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class CoupleAvatarContentFourFragment extends RainBowDelagate {
    public static final String ARG_MENU = "arg_menu";

    public RecyclerView recyclerView;
    public CoupleAvatarContentAdapter adapter;
    public List<AvatarBean> avatars = new ArrayList<>();
    public String menuType;

    public static CoupleAvatarContentFourFragment newInstance(String menuType) {
        Bundle args = new Bundle();
        args.putString(ARG_MENU, menuType);
        CoupleAvatarContentFourFragment fragment = new CoupleAvatarContentFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the category before any view exists, so loadAvatars() in onViewCreated already has it.
     * Without arguments, menuType stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuType = bundle.getString(ARG_MENU);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couple_avatar_content_four;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initRecyclerView() must run first because it creates the adapter that the listener line
        // below uses.
        initRecyclerView(view);
        loadAvatars();
        adapter.setOnItemChildLongClickListener(new CoupleAvatarCopyListener(this));
    }

    private void initRecyclerView(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        // Four columns per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        int windowWidth = DisplayUtils.getScreenWidth(_mActivity);
        // The adapter is built on the avatars field itself, so whatever the callbacks put into
        // that list is what the adapter draws from. It also receives the screen width.
        adapter = new CoupleAvatarContentAdapter(avatars, windowWidth);
        recyclerView.setAdapter(adapter);
    }

    public void loadAvatars() {
        ApiClient
                .builder()
                .url("couplesPic/getByType")
                .params("type", menuType)
                .success(new CoupleAvatarSuccessCallback(this))
                .error(new CoupleAvatarEmptyCallback(this))
                .build()
                .get();
    }

    /**
     * DefaultNoAnimator gives this fragment no enter or exit transition animation.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    private void showSaveImageDialog(String path) {
        new InputDialog(_mActivity, "是否保存图片", new CoupleAvatarDialogCallback(this, path), "");
    }
}
