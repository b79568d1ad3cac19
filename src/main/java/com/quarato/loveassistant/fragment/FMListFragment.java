/*
 * Shows a vertical list of FM entries: either a type list, optionally limited by excellence, or in
 * my-FM mode the user/fm/watch list sent with the stored token. onInitData fires the request for
 * page 1, and onViewCreated reads the arguments into excellence, typeId, myFmMode and title.
 * loadList builds its query from those fields as they stand when it runs. Responses go to
 * FMListCallback with the page number and failures go to FMListMessageCallback. Refresh, load-more
 * and item clicks go to listeners given the fragment, which use the static helpers to reach items,
 * adapter, pageNum and loadPage.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.FMListCallback;
import app.listener.FMListItemClickListener;
import app.listener.FMListLoadMoreListener;
import app.listener.FMListMessageCallback;
import app.listener.FMListRefreshListener;

import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.FMListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * FM类型列表及我的FM列表
 */
public class FMListFragment extends RainBowDelagate {

	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;

	public FMListAdapter adapter;
	public List<CousersListBean> items = new ArrayList<>();
	/**
	 * Sent only when it equals 1; 0 and any other value leave the parameter out.
	 */
	public int excellence = 0;
	public String typeId = "";
	public int pageNum = 1;
	/**
	 * Holds -1 until onViewCreated overwrites it with getInt("isMyFm"). That call returns 0 for
	 * fragments made by newInstance, which never store the key.
	 */
	public int myFmMode = -1;
	public String title;

	public static SwipeRefreshLayout getRefreshLayout(FMListFragment fragment) {
		return fragment.refreshLayout;
	}

	public static List getItems(FMListFragment fragment) {
		return fragment.items;
	}

	public static FMListAdapter getAdapter(FMListFragment fragment) {
		return fragment.adapter;
	}

	public static SupportActivity hostActivity(FMListFragment fragment) {
		return fragment.activity;
	}

	public static SupportActivity ownerActivity(FMListFragment fragment) {
		return fragment.activity;
	}

	public static int getPageNum(FMListFragment fragment) {
		return fragment.pageNum;
	}

	// 返回自增前的页码
	public static int incrementPageNum(FMListFragment fragment) {
		return fragment.pageNum++;
	}

	public static int setPageNum(FMListFragment fragment, int pageNum) {
		fragment.pageNum = pageNum;
		return pageNum;
	}

	public static void loadPage(FMListFragment fragment, int pageNum) {
		fragment.loadList(pageNum);
	}

	public static FMListFragment newInstance(String title, int excellence, String typeId) {
		Bundle args = new Bundle();
		args.putInt("excellence", excellence);
		args.putString("typeId", typeId);
		args.putString("title", title);
		FMListFragment fragment = new FMListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Stores no typeId or excellence, so onViewCreated gets null and 0 for them and loadList sends
	 * neither.
	 */
	public static FMListFragment newMyFmInstance(String title, int myFmMode) {
		Bundle args = new Bundle();
		args.putInt("isMyFm", myFmMode);
		args.putString("title", title);
		FMListFragment fragment = new FMListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public Object getLayoutId() {
		return R.layout.fmlistfragment;
	}

	/**
	 * The first request is made here rather than in onViewCreated; loadList uses excellence,
	 * typeId and myFmMode with whatever values they hold at that moment.
	 */
	@Override public void onInitData(@Nullable Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);
		loadList(1);
	}

	@Override public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.fmList);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
		adapter = new FMListAdapter(items);
		LinearLayoutManager manager = new LinearLayoutManager(activity);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		excellence = getArguments().getInt("excellence");
		typeId = getArguments().getString("typeId");
		myFmMode = getArguments().getInt("isMyFm");
		title = getArguments().getString("title");
		initTitleBar(view, title, false);
		setupItemClick();
		setupRefresh();
		setupLoadMore();
	}

	private void setupItemClick() {
		adapter.setOnItemClickListener(new FMListItemClickListener(this));
	}

	private void setupLoadMore() {
		adapter.setOnLoadMoreListener(new FMListLoadMoreListener(this), recyclerView);
	}

	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new FMListRefreshListener(this));
	}
	/*
     *我的FM列表/各类型列表
	 */
	private void loadList(int pageNum) {
		WeakHashMap<String, Object> params = new WeakHashMap<>();
		params.put("pageNum", pageNum);
		params.put("pageSize", AppConstants.PAGE_SIZE);
		if (excellence == 1) {
			params.put("excellence", excellence);
		}
		if (!TextUtils.isEmpty(typeId)) {
			params.put("typeId", typeId);
		}
		String url ;
		if(myFmMode == 1){
			// Only the watch URL carries the token, which is read from preferences through
			// getActivity().
			String token = (String) PrefsUtil.get(getActivity(), AppConstants.TOKEN_KEY, "");
			params.put("token", token);
			url = "user/fm/watch";
		} else {
			// Example: newInstance("t", 1, "5") asks fm/list with pageNum, pageSize, excellence 1
			// and typeId 5, with no token.
			url ="fm/list";
		}
		ApiClient
				.builder()
				.url(url)
				.params(params)
				.success(new FMListCallback(this, pageNum))
				.error(new FMListMessageCallback(this))
				.build()
				.get();
	}

}
