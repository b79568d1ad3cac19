/*
 * Lists the questions of one type id and one category id from youaskianswer/list, page by page, in
 * a RecyclerView with load-more. loadQuestions fixes the requested page into QuestionListCallback.
 * likeQuestion posts youaskianswer/like and passes the row position to QuestionLikeCallback. The
 * item-click, child-click and load-more listeners are each built with this fragment, whose items,
 * adapter and page are public fields.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.QuestionClassifyItemChildClickListener;
import app.listener.QuestionClassifyItemClickListener;
import app.listener.QuestionClassifyLoadMoreListener;

import app.util.PrefsUtil;

import listener.QuestionLikeCallback;
import listener.QuestionListCallback;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.QuestionClassifyListAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.MyQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个问题分类的问题（youaskianswer/list），上拉加载更多；点问题看回答，点心形点赞
 */
public class QuestionClassifyListFourFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public QuestionClassifyListAdapter adapter;
    public List<MyQuestionBean> items = new ArrayList<>();

    /**
     * Both ids come from the arguments under the keys listType and classifyId and are read again
     * on every onViewCreated. They are sent as typeId and classifyId.
     */
    public String listType;
    public String classifyId;
    public int page = 1;

    public static QuestionClassifyListFourFragment newInstance(String listType, String classifyId) {
        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        bundle.putString("classifyId", classifyId);
        QuestionClassifyListFourFragment fragment = new QuestionClassifyListFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_question_classify_list;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        listType = getArguments().getString("listType");
        classifyId = getArguments().getString("classifyId");

        recyclerView = view.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new QuestionClassifyListAdapter(items);
        adapter.setEmptyView(R.layout.view_load_empty, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new QuestionClassifyItemClickListener(this));
        adapter.setOnItemChildClickListener(new QuestionClassifyItemChildClickListener(this));
        // The load-more listener is attached to the same RecyclerView the adapter was just bound
        // to; the empty view is set before binding.
        adapter.setOnLoadMoreListener(new QuestionClassifyLoadMoreListener(this), recyclerView);

        // each new view starts from page 1 (the list callback appends)
        items.clear();
        page = 1;
        loadQuestions(page);
    }

    public void loadQuestions(int page) {
        // TOKEN is read on each call. An empty value is still sent, so listing works without
        // login, unlike likeQuestion.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        ApiClient.builder().url("youaskianswer/list")
                .param("typeId", listType)
                .param("classifyId", classifyId)
                .param("pageNum", page)
                .param("pageSize", AppConstants.PAGE_SIZE)
                .param("token", token)
                .success(new QuestionListCallback(this, page))
                .build()
                .post();
    }

    /**
     * 点赞：没有登录时只提示
     */
    public void likeQuestion(String id, int position) {
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        // An empty token ends the call with a toast; unlike the payment and search screens, no
        // login page is opened.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(activity, "未登录，请前往登录");
            return;
        }
        // A loader is attached here, and position identifies which row of items the reply belongs
        // to.
        ApiClient.builder().url("youaskianswer/like")
                .loader(activity)
                .param("token", token)
                .param("id", id)
                .success(new QuestionLikeCallback(this, position))
                .build()
                .post();
    }
}
