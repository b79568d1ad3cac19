/*
 * Shows a paged, refreshable list for a search word and category passed in as arguments.
 * onBindView reads the arguments, wires the RecyclerView, SwipeRefreshLayout and adapter, and
 * hands refresh, load-more, child-click and adapter events to listener objects built with this
 * fragment. Those listeners and the response callbacks also receive this fragment, and the public
 * fields (dataList, pageNum, categoryType, wordType, memberBean, dialog) are the state shared
 * between them. Each time the screen becomes visible, the rights switch endpoint is posted again
 * and its result goes to VerbalTrickDataListener.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VerbalTrickChildClickListener2;
import app.listener.VerbalTrickAdapterListener;
import app.listener.VerbalTrickDataListener;
import app.listener.VerbalTrickMemberListener;
import app.listener.VerbalTrickToastCallback;
import app.listener.VerbalTrickListResponseCallback;
import app.listener.VerbalTrickLoadMoreListener;
import app.listener.VerbalTrickRefreshListener;
import app.listener.OpenMemberCallback;

import app.util.PrefsUtil;

import app.ui.dialog.InputDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VerbalTrickListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;
import com.quarato.loveassistant.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 话术列表页
 */
public class VerbalTrickListFragment extends RainBowDelagate {

    public MyRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public VerbalTrickListAdapter adapter;
    public List<VerbalTrickListItemBean> dataList = new ArrayList<>();
    public String word;
    public String categoryId;
    public int pageNum = 1;    //记录页数
    public LinearLayout emptyLayout;   //空布局
    public String categoryType = "0";
    public String wordType = "0";
    public MemberListBean memberBean;
    public boolean categoryLocked = false;

    /**
     * Packs word, categoryId and title into the arguments Bundle; onBindView reads them back with
     * "" defaults, so a null categoryId, as the ranking screen passes, arrives as "".
     */
    public static VerbalTrickListFragment newInstance(String word, String categoryId, String title) {
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("categoryId", categoryId);
        args.putString("title", title);
        VerbalTrickListFragment fragment = new VerbalTrickListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_verbal_trick_list;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, @NonNull View rootView) {
        // getString with a default returns "" both when the key is absent and when it maps to
        // null, so word and categoryId are never null here.
        word = getArguments().getString("word", "");
        categoryId = getArguments().getString("categoryId", "");
        String title = getArguments().getString("title", "");
        // Both branches call initTitleBar, so the title bar is set up even when no title was
        // given; an empty title is passed on as "".
        if (!TextUtils.isEmpty(title)) {
            initTitleBar(rootView, title);
        } else {
            initTitleBar(rootView, "");
        }

        recyclerView = (MyRecyclerView) rootView.findViewById(R.id.verbal_trick_list_recycler);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.verbal_trick_empty_layout);       //空布局
        // The layout's own empty view stays hidden; the adapter's empty view, set below, is what
        // shows when dataList has no items.
        emptyLayout.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over dataList, the same list object the callbacks holding this
        // fragment can reach.
        adapter = new VerbalTrickListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        //启动空布局
        adapter.setEmptyView(R.layout.view_search_empty, recyclerView);

        // Each listener receives this fragment, so it can call back into requestWordList,
        // onSearchStarted or showMemberDialog and read the public fields.
        adapter.setOnItemChildClickListener(new VerbalTrickChildClickListener2(this));
        setupRefresh();
        setupLoadMore();
        //监听adapter
        adapter.setListener(new VerbalTrickAdapterListener(this));
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new VerbalTrickRefreshListener(this));
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new VerbalTrickLoadMoreListener(this), recyclerView);
    }

    public boolean loadMoreEnabled = true;

    public InputDialog dialog = null;

    /**
     * 请求话术列表
     */
    public void requestWordList(int pageNum, String word, String categoryId) {
        // If no token is stored, "" is sent as the token.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // When categoryLocked is true the category filter is sent as "", but the success callback
        // still receives the original categoryId together with pageNum and word.
        ApiClient.builder()
                .url("word/list")
                .params("word", word)
                .params("categoryId", categoryLocked ? "" : categoryId)
                .params("pageNum", pageNum)
                .params("pageSize", AppConstants.PAGE_SIZE)
                .params("token", token)
                .loader(_mActivity)
                .success(new VerbalTrickListResponseCallback(this, pageNum, word, categoryId))
                .error(new VerbalTrickToastCallback(this))
                .build()
                .post();
    }

    /**
     * 在列表头部重新搜索之后：页数从第一页重新算，收起键盘
     */
    public void onSearchStarted() {
        // Resetting to 1 makes the next request after a new search start again from the first page
        // instead of continuing the old paging.
        pageNum = 1;
        hideSoftInput();
    }


    @Override
    public void onSupportVisible() {
        // super runs first so the base class finishes its own visibility handling before rights
        // are fetched.
        super.onSupportVisible();
        // Rights are re-requested each time onSupportVisible runs, after the base class has handled it.
        requestRightsSwitch();
    }

    /**
     * 发送允许查看话术接口
     */
    private void requestRightsSwitch() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        ApiClient.builder()
                .url("rights/words/switch")
                .params("token", token)
                .loader(VerbalTrickListFragment.this._mActivity)
                .success(new VerbalTrickDataListener(this))
                .build()
                .post();
    }

    /**
     * 请求话术权益列表
     */
    public void requestRightsList() {
        // Unlike the other requests this is a GET with no token and no loader.
        ApiClient.builder()
                .url("rights/words/list")
                .success(new VerbalTrickMemberListener(this))
                .build()
                .get();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only request code 300 with result code 200 triggers a fresh rights check; any other
        // result is left to the base class.
        if (requestCode == 300 && resultCode == 200) {
            requestRightsSwitch();
        }
    }

    /**
     * 弹出会员提示
     */
    public void showMemberDialog(String tip) {
        // Each call builds a new InputDialog and replaces whatever was held in dialog, with
        // OpenMemberCallback receiving this fragment.
        dialog = new InputDialog(
                _mActivity, tip, new OpenMemberCallback(this), ""
        );

        dialog.setPositiveColor(R.color.dialog_button_red);
        dialog.setNegativeColor(R.color.dialog_button_red);
        dialog.setNegativeText("取消");
        dialog.setPositiveText("开通会员");

        // The buttons' visibility is set to 8 only while both wordType and categoryType are still
        // "0"; any other value keeps the default buttons.
        if (wordType.equals("0") && categoryType.equals("0")) {
            dialog.setButtonsVisibility(8);
        }

        dialog.boldButtons();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        super.onEnterAnimationEnd(bundle);
    }

    @Override
    public void hideSoftInput() {
        // Returns early when nothing has focus or the focused view has no window token, because
        // hideSoftInputFromWindow needs that token.
        View v = getActivity().getCurrentFocus();
        if (v == null || v.getWindowToken() == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the input method to hide only if it was not shown by an explicit
        // user request.
        if (imm.isActive())
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
