/*
 * Paged list of "confession tactics" entries with pull-to-refresh and load-more. One ArrayList,
 * mItems, is shared by the fragment and LoveValuableAdapter, so callbacks change the list and the
 * adapter shows it. loadList posts to "cheats" and passes the page number to
 * LoveValuableResponseListener. The static accessors give outside listener classes the adapter,
 * the items and the refresh layout, and a way to trigger the otherwise private loadList.
 * showReceiveDialog opens a bottom dialog offering a WeChat ID to copy.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.CopyWechatClickListener;
import app.listener.LoveValuableFailureListener;
import app.listener.LoveValuableItemClickListener;
import app.listener.LoveValuableLoadMoreListener;
import app.listener.LoveValuableRefreshListener;
import app.listener.LoveValuableResponseListener;

import app.ui.dialog.BottomDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.LoveValuableAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.LoveValuableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略列表
 */

public class LoveValuableFiveFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoveValuableAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so callers must change it in place rather
     * than replace it.
     */
    public List<LoveValuableBean.LoveValuableItem> mItems = new ArrayList<>();
    public int pageNum = 1;

    public static LoveValuableAdapter getAdapter(LoveValuableFiveFragment fragment) { return fragment.mAdapter; }
    public static List<LoveValuableBean.LoveValuableItem> getItems(LoveValuableFiveFragment fragment) { return fragment.mItems; }
    public static SwipeRefreshLayout getRefreshLayout(LoveValuableFiveFragment fragment) { return fragment.refreshLayout; }
    /**
     * This is the only way to reach the private loadList from outside the class.
     */
    public static void loadPage(LoveValuableFiveFragment fragment, int pageNum) { fragment.loadList(pageNum); }

    public static LoveValuableFiveFragment newInstance() {

        Bundle args = new Bundle();

        LoveValuableFiveFragment fragment = new LoveValuableFiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载更多
     */
    private void setupLoadMore() {
        // The RecyclerView is passed so the adapter can watch its scrolling and trigger load-more.
        mAdapter.setOnLoadMoreListener(new LoveValuableLoadMoreListener(LoveValuableFiveFragment.this), recyclerView);
    }

    /**
     * 刷新
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new LoveValuableRefreshListener(LoveValuableFiveFragment.this));
    }

    @Override
    public Object getLayout() {
        return R.layout.delegate_love_valuable_main;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        initTitle(view, "表白套路");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new LoveValuableAdapter(mItems);
        recyclerView.setAdapter(mAdapter);
        // The empty layout is set only after setAdapter so it can attach to the list that is
        // already bound.
        mAdapter.setEmptyView(R.layout.view_load_empty, recyclerView);
        // The first page is requested before the refresh, load-more and item-click listeners are
        // attached.
        loadList(1);
        setupRefresh();
        setupLoadMore();
        mAdapter.setOnItemClickListener(new LoveValuableItemClickListener(LoveValuableFiveFragment.this));
    }

    /**
     * 请求列表
     */
    private void loadList(int pageNum) {
        ApiClient.builder()
                .url("cheats")
                .param("pageNum", pageNum)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .success(new LoveValuableResponseListener(LoveValuableFiveFragment.this, pageNum))
                .error(new LoveValuableFailureListener(LoveValuableFiveFragment.this))
                .build()
                .post();
    }

    /**
     * 显示领取微信的弹窗
     */
    public void showReceiveDialog(String wechat) {
        final BottomDialog mDialog = new BottomDialog(activity, R.layout.view_receive_wechat, R.style.dialog);
        // 获取标题
        final TextView mTitle = mDialog.findViewById(R.id.tv_wechat_text);
        // 复制按钮
        final Button button = mDialog.findViewById(R.id.btn_copy);
        // 送完即止

        final TextView mDetail = mDialog.findViewById(R.id.tv_detail_text);
        // Math.random() * 9 lies in [0, 9), so the cast gives 0 to 8 and the text shows 1 to 9.
        // For example, 0.55 becomes 4.95, then 4, and "5" is shown.
        int i = (int) (Math.random() * 9);

        mDetail.setText(Html.fromHtml(new StringBuffer("还剩<font color='#30A2FC'><large>")
                .append(i + 1)
                .append("</large></font>份，送完即止").toString()));

        mTitle.setText("领取微信：" + wechat);

        // The listener receives both the WeChat ID and the dialog, so it can copy the ID and close
        // the same dialog.
        button.setOnClickListener(new CopyWechatClickListener(LoveValuableFiveFragment.this, wechat, mDialog));
        mDialog.show();
    }
}
