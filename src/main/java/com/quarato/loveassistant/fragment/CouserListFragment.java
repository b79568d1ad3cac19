/*
 * Shows one course category as a two-column grid, fetched page by page from curriculum/type using
 * the category id given at creation. onViewCreated reads the arguments, builds the adapter over
 * courses and asks for page 1. It then attaches the empty view, item click, load-more footer and
 * pull-to-refresh. Each listener and the success callback receive the fragment itself, and the
 * static helpers let them read or change its activity, refresh layout, list, adapter and page
 * counter.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import listener.CourseListItemClickListener;
import app.listener.CourseListLoadMoreListener;
import app.listener.CourseListRefreshListener;
import app.listener.CourseListSuccessCallback;

import app.ui.dialog.LoadMoreFooter;
import app.ui.dialog.SpaceItemDecoration;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoursesListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CousersListBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 课程列表
 */
public class CouserListFragment extends RainBowDelagate {

	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;

	public String coursesId;
	public String titleName;
	/**
	 * Handed to CoursesListAdapter in onViewCreated and exposed to outside callers through
	 * getCourses.
	 */
	public List<CousersListBean> courses = new ArrayList<>();
	public CoursesListAdapter adapter;
	/**
	 * Starts at 1; loadCourses takes its page as a parameter, so this field is read and changed
	 * only through the static helpers below.
	 */
	public int pageNum = 1;

	public static SupportActivity hostActivity(CouserListFragment fragment) {
		return fragment.activity;
	}

	public static SwipeRefreshLayout getRefreshLayout(CouserListFragment fragment) {
		return fragment.refreshLayout;
	}

	public static List getCourses(CouserListFragment fragment) {
		return fragment.courses;
	}

	public static CoursesListAdapter getAdapter(CouserListFragment fragment) {
		return fragment.adapter;
	}

	public static SupportActivity ownerActivity(CouserListFragment fragment) {
		return fragment.activity;
	}

	public static int getPageNum(CouserListFragment fragment) {
		return fragment.pageNum;
	}

	// 返回自增前的页码
	public static int incrementPageNum(CouserListFragment fragment) {
		// Example: with pageNum 1 the call returns 1 and leaves the field at 2.
		return fragment.pageNum++;
	}

	/**
	 * Returns the value it stored, so a caller can set the page and use it in one expression.
	 */
	public static int setPageNum(CouserListFragment fragment, int pageNum) {
		fragment.pageNum = pageNum;
		return pageNum;
	}

	public static void loadPage(CouserListFragment fragment, int pageNum) {
		fragment.loadCourses(pageNum);
	}

	/**
	 * onViewCreated reads these arguments back. A fragment made with the plain constructor has no
	 * arguments, so getArguments() would return null there.
	 */
	public static CouserListFragment newInstance(String typeId, String title) {
		Bundle args = new Bundle();
		args.putString("coursesId", typeId);
		args.putString("titleName", title);
		CouserListFragment fragment = new CouserListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public Object getLayoutId() {
		return R.layout.fmlistfragment;
	}

	@Override public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
		bindViews(view);

		coursesId = getArguments().getString("coursesId");
		titleName = getArguments().getString("titleName");
		initTitle(view, titleName);

		adapter = new CoursesListAdapter(courses);
		recyclerView.setAdapter(adapter);

		GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addItemDecoration(new SpaceItemDecoration(2, 30, false));

		// The first request passes the literal 1 rather than the pageNum field; the callback is
		// told which page was asked for.
		loadCourses(1);

		adapter.bindToRecyclerView(recyclerView);
		adapter.setEmptyView(R.layout.empty_view, recyclerView);
		adapter.setOnItemClickListener(new CourseListItemClickListener(this));	//监听列表点击操作
		adapter.setLoadMoreView(new LoadMoreFooter());
		setupRefresh();
		setupLoadMore();
	}

	private void bindViews(View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.fmList);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
	}

	/**
	 * Sends a GET to curriculum/type with the page, the fixed AppConstants.PAGE_SIZE and coursesId
	 * as typeId. CourseListSuccessCallback, given this fragment and the page number, handles the
	 * response.
	 */
	private void loadCourses(int pageNum) {
		ApiClient.builder()
				.url("curriculum/type")
				.param("pageNum", pageNum)
				.param("pageSize", AppConstants.PAGE_SIZE)
				.param("typeId", coursesId)
				.success(new CourseListSuccessCallback(this, pageNum))
				.build().get();
	}

	private void setupLoadMore(){
		adapter.setOnLoadMoreListener(new CourseListLoadMoreListener(this), recyclerView);
	}

	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new CourseListRefreshListener(this));
	}


}
