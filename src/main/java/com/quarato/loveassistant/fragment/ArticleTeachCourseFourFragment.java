/*
 * Builds the article home list from three row kinds in one RecyclerView: a type-1 row, a type-2
 * title row reading 精选文章 and one type-3 row per article. loadHomeData either passes the string
 * stored under HOME_CACHE_KEY straight to showHomeData or posts case page 1 and hands the reply to
 * ArticleRefreshListener. showHomeData is the one place here that rebuilds itemList and notifies
 * the adapter. Swipe refresh reaches refreshData through ArticleRefreshListener2. Likes go through
 * likeArticle, which passes the tapped row position on to ArticleLikeListener.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.ArticleChildClickListener;
import app.listener.ArticleEmptyCallback;
import app.listener.ArticleItemClickListener;
import app.listener.ArticleLikeListener;
import app.listener.ArticleRefreshListener;
import app.listener.ArticleRefreshListener2;

import app.util.PrefsUtil;

import app.json.JsonParser;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.ArticleTeachCoursesAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.HomeItemBean;
import com.quarato.loveassistant.model.HomeTitleItemBean;
import com.quarato.loveassistant.model.PerferEverydayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章首页：使用说明图、“精选文章”标题和一行一篇文章；回答缓存在 HOME_CACHE_KEY，下拉刷新时清掉缓存重新请求
 */
public class ArticleTeachCourseFourFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ArticleTeachCoursesAdapter listAdapter;

    /**
     * Handed to the adapter once in onViewCreated; showHomeData clears and refills this same
     * instance rather than assigning a new list, then calls notifyDataSetChanged.
     */
    public List<HomeItemBean> itemList = new ArrayList<>();

    public static ArticleTeachCourseFourFragment newInstance() {
        Bundle bundle = new Bundle();
        ArticleTeachCourseFourFragment fragment = new ArticleTeachCourseFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couser;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.swipe_container);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new ArticleTeachCoursesAdapter(getActivity(), itemList);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
        listAdapter.setOnItemChildClickListener(new ArticleChildClickListener(this));
        refreshLayout.setOnRefreshListener(new ArticleRefreshListener2(this));

        // 在 adapter 建好之后：有缓存时立即显示
        loadHomeData();
    }

    /**
     * 没有缓存时请求文章（case 的第一页），有缓存时显示缓存
     */
    public void loadHomeData() {
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");
        // An empty string means no cached reply; any non-empty value is handed to showHomeData
        // with no network request.
        String cache = (String) PrefsUtil.get(activity, AppConstants.HOME_CACHE_KEY, "");
        if (TextUtils.isEmpty(cache)) {
            // Only pageNum 1 with AppConstants.PAGE_SIZE rows is asked for; this fragment requests
            // no other page.
            ApiClient.builder().url("case")
                    .param("pageNum", 1)
                    .param("pageSize", AppConstants.PAGE_SIZE)
                    .param("token", token)
                    .loader(activity)
                    .success(new ArticleRefreshListener(this))
                    .error(new ArticleEmptyCallback(this))
                    .build()
                    .post();
        } else {
            showHomeData(cache);
        }
    }

    /**
     * Reruns loadHomeData unchanged, so a refresh reaches the network only when HOME_CACHE_KEY is
     * empty at that moment, and otherwise redisplays the cached string.
     */
    public void refreshData() {
        loadHomeData();
    }

    /**
     * 按回答重建列表；code 不是 200 时显示服务器的消息
     */
    public void showHomeData(String result) {
        PerferEverydayBean bean = new JsonParser<PerferEverydayBean>().fromJson(result, PerferEverydayBean.class);
        // A null result from the parser leaves the list untouched and shows nothing; a bean whose
        // code is anything other than 200 shows its message and also keeps the old rows.
        if (bean != null && bean.code == 200) {
            itemList.clear();
            // Row order is fixed: the type-1 row at index 0, the title at 1 and articles from
            // index 2, so article i of bean.data sits at position i + 2. For example, 3 articles
            // give 5 rows.
            itemList.add(new HomeItemBean(1));

            HomeItemBean title = new HomeItemBean(2);
            title.titleItemBean = new HomeTitleItemBean();
            title.titleItemBean.titleName = "精选文章";
            itemList.add(title);

            for (int i = 0; i < bean.data.size(); i++) {
                HomeItemBean article = new HomeItemBean(3);
                article.listItemBean = bean.data.get(i);
                itemList.add(article);
            }
            listAdapter.notifyDataSetChanged();
        } else if (bean != null) {
            ToastUtils.show(activity, bean.message);
        }
    }

    /**
     * 点赞：没有登录时只提示
     */
    public void likeArticle(String id, int position) {
        // Reads ACCESS_TOKEN, the same key loadHomeData uses, and stops with a toast before any
        // request when it is empty.
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(activity, "未登录，请前往登录");
            return;
        }
        ApiClient.builder().url("case/like")
                .loader(activity)
                .param("token", token)
                .param("id", id)
                .success(new ArticleLikeListener(this, position))
                .build()
                .post();
    }
}
