/*
 * Shows a vertical, paged list of practice cases for one type id, with a like action on each row.
 * The type is stored in the argument bundle by newInstance and read back when the view is created.
 * The first page is requested during lazy initialisation, and later pages, row taps and like taps
 * go to listener objects that are handed this fragment. Network results reach callbacks that also
 * get the fragment plus the page number or row position, so the public fields are the state they
 * share.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.SchoolPracticeErrorCallback;
import app.listener.SchoolPracticeItemClickListener;
import app.listener.SchoolPracticeLikeCallback;
import app.listener.SchoolPracticeLikeClickListener;
import app.listener.SchoolPracticeListCallback;
import app.listener.SchoolPracticeLoadMoreListener;

import app.util.PrefsUtil;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.PracticeListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.PracticeListItemBean;

import java.util.ArrayList;
import java.util.List;

public class SchoolPracticeFragment extends RainBowDelagate {

    /**
     * Bundle key that newInstance writes the type under and onViewCreated reads it back from.
     */
    private static final String TYPE = "type";
    public String type;


    public RecyclerView recyclerView;
    public PracticeListAdapter adapter;

    /**
     * Backing list given to the adapter; it is cleared on every lazy init, so each init starts
     * again from page one.
     */
    public List<PracticeListItemBean> items = new ArrayList<>();

    /**
     * Page counter that starts at 1; loadPage takes its page as a parameter rather than reading
     * this field.
     */
    public int pageNum = 1;

    public static SchoolPracticeFragment newInstance(String type) {
        Bundle args=new Bundle();
        args.putString(TYPE,type);
        SchoolPracticeFragment fragment=new SchoolPracticeFragment();
        fragment.setArguments(args);
        return fragment;
        }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.practice_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Fragment arguments are restored when the system re-creates the fragment, so the type
        // survives that too.
        type=getArguments().getString(TYPE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Clearing first means loadFirstPageIfEmpty always finds the list empty and always asks
        // for page 1.
        items.clear();
        loadFirstPageIfEmpty();
        adapter = new PracticeListAdapter(items);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Empty-state layout that the adapter shows while the list has no rows.
        adapter.setEmptyView(R.layout.view_empty, recyclerView);
        adapter.setOnItemClickListener(new SchoolPracticeItemClickListener(this));
        adapter.setOnItemChildClickListener(new SchoolPracticeLikeClickListener(this));

        setupLoadMore();
    }

    private void setupLoadMore() {
        // The load-more listener gets this fragment and the RecyclerView, and it handles pages
        // after the first.
        adapter.setOnLoadMoreListener(new SchoolPracticeLoadMoreListener(this), recyclerView);
    }

    private void loadFirstPageIfEmpty() {
        if (items != null && items.size() == 0) {
            loadPage(1);
        }
    }



    public void loadPage(int pageNum){
        // With no stored token the default is an empty string, and the page request is still sent
        // with it.
        String token = (String) PrefsUtil.get(getActivity(), AppConstants.TOKEN, "");
        // Posts page number, AppConstants.PAGE_SIZE, type id and token to "case". The success
        // callback is built with the requested page number, so page 1 and later pages can be
        // handled apart.
        ApiClient.builder().url("case").params("pageNum", pageNum).params("pageSize", AppConstants.PAGE_SIZE).params("typeId",type)
                .params("token",token).loader(_mActivity).success(new SchoolPracticeListCallback(this,pageNum)).error(new SchoolPracticeErrorCallback(this)).build().post();
    }

    public void likeItem(String id,int position){
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // A like needs a login. With no stored token, nothing is sent and a toast asks the user to
        // log in.
        if(!TextUtils.isEmpty(token)){
            // The success callback gets the row position of the liked item along with the
            // fragment.
            ApiClient.builder().url("case/like").loader(_mActivity).params("token",token).params("id",id).success(new SchoolPracticeLikeCallback(this,position)).build().post();
        }else{
            ToastUtils.show(_mActivity, "未登录，请前往登录");
        }

    }

}
