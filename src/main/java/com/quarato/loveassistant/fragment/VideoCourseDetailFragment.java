/*
 * Shows one course's detail. onViewCreated reads the course id and title from the arguments, finds
 * the views, registers the app bar, tab, study and send listeners, and then posts
 * curriculum/detail with the stored token, handing this fragment to CourseDetailCallback.
 * showDetail, which is public, takes a loaded detail, fills the header and builds the three pages.
 * The study button opens a catalogue dialog only once detail is set, and that dialog reports back
 * through onItemSelected. The send button posts curriculum/comment only when both a token and some
 * text are present.
 */
package com.quarato.loveassistant.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.PracticePageAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.CourseDetailBean;
import com.quarato.loveassistant.model.CouserCataLogsItem;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.listener.VideoCourseOffsetListener;
import app.listener.VideoCourseTabSelectedListener;
import app.ui.dialog.CatalogDialog;
import app.util.PrefsUtil;
import imageloader.ImageLoader;
import listener.CourseCommentCallback;
import listener.CourseDetailCallback;
import net.ApiClient;
import toast.ToastUtils;

/**
 * 课程详情：头部是封面、课程名、讲师和学习人数，向上收起时渐隐；下面是课程介绍、课程目录、课程评价三个标签页，
 * 评价页下方可以写评价。“开始学习”打开课程目录，选一个课时播放，课程买过（isBuy 为 1）才能看。
 */
public class VideoCourseDetailFragment extends RainBowDelagate implements View.OnClickListener, CatalogDialog.CatalogCallback {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; if the two sides used
     * different keys, the read would give null.
     */
    private static final String TITLE = "title";
    private static final String COURSE_ID = "courseId";

    public String courseId;
    public AppBarLayout appBarLayout;
    public View headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View evaluateView;
    public EditText commentInput;

    /**
     * Null until showDetail runs, and onClick checks for that. onItemSelected reads it without a
     * check, because the only place this fragment is passed as a CatalogCallback is the dialog
     * built after detail is set.
     */
    public CourseDetailBean.CourseDetail detail;
    /**
     * Points at the third page of the pager and is replaced each time showDetail builds new pages.
     */
    public CouserCommentFragment commentFragment;

    public static VideoCourseDetailFragment newInstance(String title, String courseId) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(COURSE_ID, courseId);
        VideoCourseDetailFragment fragment = new VideoCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor for evaluateView; it returns null until onViewCreated has run.
     */
    public static View getEvaluateView(VideoCourseDetailFragment fragment) { return fragment.evaluateView; }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_video_course_detail;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Assumes the fragment was made by newInstance, because getArguments() is dereferenced
        // with no null check.
        courseId = getArguments().getString(COURSE_ID);
        initTitle(view, getArguments().getString(TITLE));

        appBarLayout = view.findViewById(R.id.course_detail_appbar);
        headerView = view.findViewById(R.id.course_detail_header);
        tabLayout = view.findViewById(R.id.course_detail_tabs);
        viewPager = view.findViewById(R.id.course_detail_pager);
        evaluateView = view.findViewById(R.id.course_detail_evaluate);
        commentInput = view.findViewById(R.id.course_detail_comment_input);

        // Both listeners are given this fragment itself, so they can reach its public views.
        appBarLayout.addOnOffsetChangedListener(new VideoCourseOffsetListener(this));
        tabLayout.addOnTabSelectedListener(new VideoCourseTabSelectedListener(this));
        view.findViewById(R.id.course_detail_study).setOnClickListener(this);
        view.findViewById(R.id.course_detail_comment_send).setOnClickListener(this);

        // The request is started only after every view is found, so showDetail can use them when
        // it runs.
        loadDetail();
    }

    private void loadDetail() {
        // The token defaults to an empty string when none is stored, and the detail request is
        // still posted with it.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        ApiClient.builder().url("curriculum/detail").params("id", courseId).params("token", token)
                .loader(_mActivity).success(new CourseDetailCallback(this)).build().post();
    }

    /**
     * 头部填上课程信息，三个标签页按 介绍、目录、评价 的顺序放进 ViewPager
     */
    public void showDetail(CourseDetailBean.CourseDetail data) {
        detail = data;
        ImageLoader.with(_mActivity).load(data.bannerUrl).into((ImageView) headerView.findViewById(R.id.course_detail_cover));
        ((TextView) headerView.findViewById(R.id.course_detail_name)).setText(data.title);
        ((TextView) headerView.findViewById(R.id.course_detail_info)).setText(data.author + " · " + data.studyNum + "人学过");
        ((TextView) headerView.findViewById(R.id.course_detail_price)).setText(data.isBuy == 1 ? "已购买" : "¥" + data.discountPrice);

        // The comment page is built with the course id and the comments that came with the detail.
        commentFragment = CouserCommentFragment.newInstance(courseId, data.comments);
        // The pages are added in the same order as the tab titles below, so index 0 is the
        // introduction, 1 the catalogue and 2 the comments.
        List<Fragment> pages = new ArrayList<>();
        pages.add(CouserIntroductionFourFragment.newInstance(data.introduceUrl));
        // The catalogue page also gets isBuy, the same flag onItemSelected checks before playing.
        pages.add(CouserCateLogFourFragment.newInstance(data.catalogs, data.isBuy));
        pages.add(commentFragment);
        List<ClassifyBean> tabs = new ArrayList<>();
        for (String name : new String[]{"课程介绍", "课程目录", "课程评价"}) {
            ClassifyBean tab = new ClassifyBean();
            tab.value = name;
            tabs.add(tab);
        }
        // Uses the child fragment manager because the pages live inside this fragment.
        viewPager.setAdapter(new PracticePageAdapter(getChildFragmentManager(), pages, tabs));
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only two views are given this listener, so any other id here is the send button.
        if (v.getId() == R.id.course_detail_study) {
            if (detail != null) {
                new CatalogDialog(_mActivity, detail.catalogs, this);
            }
        } else {
            sendComment();
        }
    }

    private void sendComment() {
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN, "");
        // Trimming means input made only of spaces counts as empty.
        String content = commentInput.getText().toString().trim();
        // The login check comes first, so a user with no token sees the login prompt even when the
        // box is empty.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(_mActivity, "未登录，请前往登录");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show(_mActivity, "请输入评价内容");
        } else {
            ApiClient.builder().url("curriculum/comment").params("id", courseId).params("token", token).params("content", content)
                    .loader(_mActivity).success(new CourseCommentCallback(this)).build().post();
        }
    }

    /**
     * 目录里选了一个课时：买过的课程才播放
     */
    @Override
    public void onItemSelected(int position, CouserCataLogsItem item) {
        // For example, isBuy 1 plays item.videoLink, while isBuy 0 only shows the purchase toast.
        if (detail.isBuy == 1) {
            PLVideoViewFourActivity.start(_mActivity, item.videoLink, false);
        } else {
            ToastUtils.show(_mActivity, "购买课程后即可观看");
        }
    }
}
