/*
 * Builds the scrollable course list of the video-teaching screen from the home-page response,
 * taken from the stored HOME_DATA string when one exists and otherwise fetched from the "index"
 * endpoint. onViewCreated wires the RecyclerView to an adapter over homeItems, then loads data;
 * applyHomeResponse parses the JSON, stores the link value and calls bindHomeItems, which turns
 * banners and videos into typed rows. Listener classes outside this file receive the fragment and
 * reach back through its public fields and the static forwardLikeVideo. The adapter must exist
 * before loading, because the cached path calls notifyDataSetChanged at once.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.VideoTeachTagClickListener;
import app.listener.VideoTeachChildClickListener;
import app.listener.VideoTeachItemClickListener;
import app.listener.VideoTeachLikeResponseListener;
import app.listener.VideoTeachErrorListener;
import app.listener.VideoTeachSuccessListener;
import app.listener.VideoTeachRefreshListener;

import app.util.PrefsUtil;

import app.json.JsonParser;

import version.VersionUtils;

import toast.ToastUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.VideoTeachCoursesAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.HomeGridItemBean;
import com.quarato.loveassistant.model.HomeItemBean;
import com.quarato.loveassistant.model.HomePageBean;

import java.util.ArrayList;
import java.util.List;

public class VideoTeachCourseFragment extends RainBowDelagate {

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    public VideoTeachCoursesAdapter adapter;

    /**
     * Backing list handed to the adapter by reference; bindHomeItems clears and refills this same
     * instance, so replacing it with a new list would leave the adapter showing stale rows.
     */
    public List<HomeItemBean> homeItems = new ArrayList<>();

    /**
     * Static bridge to the private likeVideo, letting listener classes in other packages start a
     * like for a given row and slot.
     */
    public static void forwardLikeVideo(VideoTeachCourseFragment fragment, String id, int position, int slot) { fragment.likeVideo(id, position, slot); }


    @Override
    public Object getLayoutId() {
        return R.layout.fragment_couser;
    }

    /**
     * The cached HOME_DATA string takes priority, so the network is only asked when nothing is
     * cached; the token defaults to "" when the user is not logged in.
     */
    public void loadHomeData() {
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");
        String beanStr = (String) PrefsUtil.get(getActivity(), AppConstants.HOME_DATA, "");
        if (TextUtils.isEmpty(beanStr)){
            // equipmentType is sent as 2 and version is the installed app's version name; the
            // response goes to the success and error listeners, not back into this method.
            ApiClient.builder().url("index").param("version", VersionUtils.getVersionName(activity)).param("token", token).param("equipmentType", 2).loader(activity).success(new VideoTeachSuccessListener(this)).error(new VideoTeachErrorListener(this)).build().post();
        }else {
            //有缓存读取缓存
            applyHomeResponse(beanStr);
        }
    }


    /**
     * A null parse result is ignored without notice, and a non-200 code only shows the server
     * message. For code 200, the link value is saved only when present, so an old stored value
     * survives a response without one.
     */
    public void applyHomeResponse(String jsonString){
        HomePageBean homePageBean = new JsonParser<HomePageBean>().fromJson(jsonString, HomePageBean.class);
        if (homePageBean != null && homePageBean.code == 200){
            if (homePageBean.data != null){
                if (homePageBean.data.linkInfo != null){
                    String linkWechat = homePageBean.data.linkInfo.linkWechat;
                    if (linkWechat != null){
                        PrefsUtil.put(activity, AppConstants.SP_WECHAT_TA, linkWechat);
                    }
                }
                bindHomeItems(homePageBean);
            }
            // Runs for every 200 response, even when data is null and the list was left unchanged.
            adapter.notifyDataSetChanged();
        }else if (homePageBean != null){
            ToastUtils.show(activity, homePageBean.message);
        }
    }


    /**
     * The argument is stored under the key "type".
     */
    public static VideoTeachCourseFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        VideoTeachCourseFragment fragment = new VideoTeachCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {

        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.swipe_container);


        //声明一个LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //声明适配器
        adapter = new VideoTeachCoursesAdapter(getActivity(), homeItems);
        recyclerView.setAdapter(adapter);

        // Must follow setAdapter, because a cached response is applied synchronously and calls
        // adapter.notifyDataSetChanged.
        loadHomeData();

        adapter.setOnItemClickListener(new VideoTeachTagClickListener(this));

        bindItemListeners();
        bindRefreshListener();
    }

    private void bindRefreshListener(){
        refreshLayout.setOnRefreshListener(new VideoTeachRefreshListener(this));
    }


    private void bindItemListeners(){

        adapter.setOnItemChildClickListener(new VideoTeachChildClickListener(this));
        adapter.setOnItemClickListener(new VideoTeachItemClickListener(this));
    }


    /**
     * Aborts with a login prompt when no token is stored; itemPosition and slot are handed
     * to the response listener to update that row.
     */
    private void likeVideo(String id, final int itemPosition, int slot){

        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");

        if (TextUtils.isEmpty(token)){
            ToastUtils.show(activity, "未登录，请前往登录");
            return;
        }

        ApiClient.builder().url("video/like")
                .loader(activity)
                .param("token", token)
                .param("id", id)
                .success(new VideoTeachLikeResponseListener(this, itemPosition, slot))
                .build()
                .post();
    }




    /**
     * Rebuilds homeItems from scratch: an optional banner row (type 1), then either a grid row
     * (type 6) of the first three videos followed by one single row (type 4) per remaining video,
     * or, with two or fewer videos, single rows only. Callers must ensure data is non-null;
     * applyHomeResponse only calls it inside that check.
     */
    private void bindHomeItems(HomePageBean homePageBean){
        homeItems.clear();
        if (homePageBean != null){
            if (homePageBean.data.banners != null){
                //初始化banner
                HomeItemBean bannerBean = new HomeItemBean(1);
                bannerBean.ViewType = 1;

                BannerBean banner = new BannerBean();

                banner.url = "111111111";

                List<BannerBean> list = new ArrayList<>();
                list.add(banner);

                bannerBean.bannerList = list;

                homeItems.add(bannerBean);
            }

            List videoSrc = homePageBean.data.videos;
            if (videoSrc != null && videoSrc.size() > 0){
                int maxRow=2;
                int size = videoSrc.size();
                List data;

                int i=0;
                // The grid takes maxRow + 1 items, and i keeps its value for the loop below. With
                // 5 videos the grid holds indices 0–2 and single rows follow for 3 and 4. With 3
                // videos there is only the grid. With 2 videos the branch is skipped, i stays 0,
                // and both become single rows.
                if (size > maxRow){
                    //取头部的几个
                    data = new ArrayList<>();
                    for (i = 0; i < maxRow +1; i++){
                        Object videoBean = videoSrc.get(i);
                        data.add(videoBean);
                    }

                    HomeItemBean gridItemBean6 = new HomeItemBean(6);

                    HomeGridItemBean grid = new HomeGridItemBean();
                    grid.gridItemBeans = data;

                    gridItemBean6.gridItemBean = grid;
                    homeItems.add(gridItemBean6);
                }

                //单行
                for (; i<videoSrc.size(); i++){
                    Object item = videoSrc.get(i);
                    HomeItemBean homeItemBean = new HomeItemBean(4);
                    homeItemBean.ViewType = 4;

                    HomeGridItemBean grid = new HomeGridItemBean();
                    ((List) grid.gridItemBeans).add(item);
                    homeItemBean.gridItemBean = grid;

                    homeItems.add(homeItemBean);
                }
            }
        }
    }
}
