/*
 * Builds the home screen, with a vertical list of verbal-trick entries, tabs that page through one
 * practice fragment per classify, pull-to-refresh and an app bar whose offset changes are watched.
 * Every request goes through the ApiClient builder, and its response goes to a listener object
 * built with this fragment, which lets the listener reach the public fields below. onViewCreated
 * binds the views, attaches the adapter and then starts the index-info and words-switch requests.
 * The static listEnabled flag decides whether a tapped entry opens its list or asks for an
 * activation code. A fragment result of 400/200 sends the switch request again.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.IndexQuestionCallback;
import app.listener.IndexErrorCallback;
import app.listener.IndexTabSuccessListener;
import app.listener.IndexDialogCallback;
import app.listener.IndexBaseResponseListener;
import app.listener.IndexDataListener;
import app.listener.IndexMemberListener;
import app.listener.IndexChildClickListener;
import app.listener.IndexItemClickListener;
import app.listener.IndexRefreshListener;
import app.listener.IndexOffsetChangedListener;
import app.listener.VideoPlayConfirmListener;
import app.listener.IndexResponseCallback;
import app.listener.IndexHomeSuccessCallback;
import app.listener.IndexNotifyCallback;
import app.listener.IndexRefreshCallback;

import app.util.PrefsUtil;
import version.VersionUtil;

import app.ui.dialog.ImageDialog;
import app.ui.dialog.InputDialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.PracticePageAdapter;
import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.HomePageBean;
import com.quarato.loveassistant.model.MemberListBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import java.util.ArrayList;
import java.util.List;

public class IndexFourFragment extends RainBowDelagate implements
        VerbalTrickAdapter.ItemClickListener {
    public VerbalTrickAdapter adapter;
    /**
     * The same list instance is passed to the VerbalTrickAdapter when the view is created.
     */
    public List<VerbalTrickItemBean> verbalTricks = new ArrayList<>();
    /**
     * Rebuilt from classifies by setupPracticePages, with one page per classify entry.
     */
    public List<Fragment> practiceFragments = new ArrayList<>();
    public List<ClassifyBean> classifies = new ArrayList<>();
    public HomePageBean homePage;
    public MemberListBean memberList;
    //下拉刷新
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public String classifyId = "0";
    public String tabId = "0";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    //为 false 时需先输入激活码
    public static boolean listEnabled = true;

    /**
     * Sends a GET with no token and no error handler, so only a successful response reaches
     * IndexMemberListener.
     */
    public void loadWordsList(){

        ApiClient.builder().url("rights/words/list")
                .success(new IndexMemberListener(this))
                .build()
                .get();
    }

    public RecyclerView recyclerView;

    /**
     * The Bundle is empty, so this fragment reads no arguments.
     */
    public static IndexFourFragment newInstance() {
        Bundle args = new Bundle();
        IndexFourFragment fragment = new IndexFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_index_four;
    }

    /**
     * Clearing first lets a repeated call, for example after a refresh, replace the pages instead
     * of adding to them; three classifies give three pages in the same order, and an empty list
     * gives none. The child fragment manager is used because the pages live inside this fragment.
     * The adapter is set before setupWithViewPager so the tabs are built from it. viewPager and
     * tabLayout must already be bound by onViewCreated.
     */
    public void setupPracticePages() {
        practiceFragments.clear();
        for (int i = 0; i < classifies.size(); i++) {
            practiceFragments.add(SchoolPracticeFragment.newInstance(classifies.get(i).id));
        }

        PracticePageAdapter practiceAdapter = new PracticePageAdapter(getChildFragmentManager(), practiceFragments, classifies);
        viewPager.setAdapter(practiceAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A POST with a loader shown on the activity; failures go to IndexErrorCallback.
     */
    public void requestCaseClassify() {
        ApiClient.builder().url("case/classify")
                .loader(activity)
                .success(new IndexTabSuccessListener(this))
                .error(new IndexErrorCallback(this))
                .build()
                .post();
    }

    public void requestIndexInfo() {
        // The token defaults to an empty string when none is stored, and is sent anyway.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN_KEY, "");
        ApiClient.builder().url("index/info")
                .params("version", VersionUtil.getVersionName(activity))
                .params("token", token)
                .params("equipmentType", 2)
                .params("bannelVersionNum", AppConstants.BANNER_VERSION_NUM)
                .success(new IndexHomeSuccessCallback(this))
                .error(new IndexResponseCallback(this))
                .build()
                .post();
    }

    /**
     * Separate failure and error handlers are registered, so the two kinds of outcome get
     * different callbacks.
     */
    public void requestAnswerTime() {
        ApiClient.builder().url("youaskianswer/time")
                .success(new IndexQuestionCallback(this))
                .failure(new IndexRefreshCallback(this))
                .error(new IndexNotifyCallback(this))
                .build()
                .post();
    }

    /**
     * Sent on view creation and again when a 400/200 fragment result arrives.
     */
    private void requestWordsSwitch(){
        String token = (String)PrefsUtil.get(activity, AppConstants.TOKEN_KEY, "");
        ApiClient.builder().url("rights/words/switch")
                .params("token",token)
                .loader(activity)
                .success(new IndexDataListener(this))
                .build()
                .post();
    }

    /**
     * Whatever is typed is handled by IndexDialogCallback; checkWord is the method here that sends
     * a code.
     */
    public void showActivationDialog(){
        new InputDialog(activity, "请关注xxx公众号领取激活码", new IndexDialogCallback(this),"请输入激活码");
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull final View view) {
        initToolbar(view, "");
        recyclerView = view.findViewById(R.id.index_recycler);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        coordinatorLayout = view.findViewById(R.id.coordinator_layout);
        appBarLayout = view.findViewById(R.id.appBarLayout);

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VerbalTrickAdapter(activity, verbalTricks);
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        requestIndexInfo();
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);

        adapter.setOnItemChildClickListener(new IndexChildClickListener(this));
        adapter.setOnItemClickListener(new IndexItemClickListener(this));

        requestWordsSwitch();

        //下拉刷新
        refreshLayout.setOnRefreshListener(new IndexRefreshListener(this));

        appBarLayout.addOnOffsetChangedListener(new IndexOffsetChangedListener(this));

        // The guide flag defaults to true, so the dialog appears whenever the key has never been
        // written.
        if ((boolean) PrefsUtil.get(getActivity(), AppConstants.KEY_SHOW_GUIDE_VIDEO, true)) {
            new ImageDialog(getActivity(), new VideoPlayConfirmListener(this));
        }
    }

    @Override
    public void onChildAction(View view, int position, String name, String id) {
        // When listEnabled is false, the entry is not opened; the activation dialog is shown
        // instead.
        if (listEnabled) {
            //查看话术列表
            activity.start(VerbalTrickListFragment.newInstance(null, name, id));
        }else{
            showActivationDialog();
        }

    }

    /**
     * Posts the stored token together with the typed code; only a successful response is handled.
     */
    public void checkWord(String code){
        String token = (String)PrefsUtil.get(activity, AppConstants.TOKEN_KEY, "");
        ApiClient.builder().url("word/check")
                .params("token",token)
                .params("code",code)
                .success(new IndexBaseResponseListener(this))
                .build()
                .post();
    }

    @Override
    public void onBannerClick(int position, BannerBean banner) {
        int type = banner.type;
        String id = banner.value;

        // Type 0 opens an article at ARTICLE_URL followed by the id, so id "15" gives ARTICLE_URL
        // + "15". Type 1 plays a video, type 2 opens a course, and any other type does nothing.
        if (type == 0) {
            //查看文章详情
            activity.start(WebViewFourFragment.newInstance(id, AppConstants.ARTICLE_URL + id, "文章详情",2));
        } else if (type == 1) {
            PLVideoViewFourActivity.start(getActivity(), id, false);
        } else if (type == 2) {
            //查看视频课程
            activity.start(VideoCourseDetailFragment.newInstance("课程详情", id));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Both codes must match; a 400 request that ends with another result code does not send
        // the switch request again.
        if (requestCode == 400 && resultCode == 200) {
            requestWordsSwitch();
        }
    }
}
