/*
 * Shows the courses page as one RecyclerView whose rows are CourseItemBean entries tagged by
 * ViewType. requestCourses() posts the saved token and the banner version constant to
 * "curriculum", and CoursesSuccessCallback receives this fragment. buildItems() turns a
 * CoursesPageBean into rows appended to items, the list the adapter was built on. Pull-to-refresh
 * is handled by CoursesRefreshListener and row child clicks by CoursesItemChildClickListener, and
 * both receive this fragment.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import listener.CoursesSuccessCallback;

import app.listener.CoursesItemChildClickListener;
import app.listener.CoursesRefreshListener;

import util.ListUtils;
import app.util.PrefsUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.adapter.CoursesAdapter;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CourseClassifyBean;
import com.quarato.loveassistant.model.CourseGridItemBean;
import com.quarato.loveassistant.model.CourseItemBean;
import com.quarato.loveassistant.model.CourseSortItemBean;
import com.quarato.loveassistant.model.CoursesPageBean;
import com.quarato.loveassistant.model.HomeTitleItemBean;
import com.quarato.loveassistant.model.VideoItemBean;

import java.util.ArrayList;
import java.util.List;

public class CoursesFourFragment extends RainBowDelagate {
    public RecyclerView recyclerView;
    public CoursesAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public List<CourseItemBean> items = new ArrayList<>();

    public static CoursesFourFragment newInstance() {

        Bundle args = new Bundle();
        CoursesFourFragment fragment = new CoursesFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_courses_four;
    }

    /**
     * Starts the course request in onLazyInitView() instead of onViewCreated, so the view fields are set by the
     * time results come back.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestCourses();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        recyclerView = view.findViewById(R.id.recycler_courses);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives this fragment as well as the shared items list.
        adapter = new CoursesAdapter(items, this);
        recyclerView.setAdapter(adapter);
        initItemClickListener();

        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this));
        refreshLayout.setEnabled(true);
    }

    public void requestCourses() {
        // With no saved token, an empty string is sent.
        String token = (String) PrefsUtil.get(_mActivity, AppConstants.TOKEN_KEY, "");
        String bannelVersionNum = AppConstants.BANNER_VERSION_NUM;
        ApiClient
                .builder()
                .url("curriculum")
                .params("token", token)
                .params("bannelVersionNum", bannelVersionNum)
                .success(new CoursesSuccessCallback(this))
                .build()
                .post();
    }

    private void initItemClickListener() {
        adapter.setOnItemChildClickListener(new CoursesItemChildClickListener(this));
    }

    /**
     * Rows come out in this order: a banner (ViewType 1), then a title (3) and one row per video
     * (7), then for each course type with curriculums a title (3) followed by its grid rows. For
     * example, banners, two videos, type A with 3 curriculums, type B with none and type C with 4
     * give 1, 3, 7, 7, 3, 6, 3, 5, 5, assuming splitList makes rows of two in order. Entries are
     * appended after whatever items already holds, and the adapter is not notified here.
     */
    public void buildItems(CoursesPageBean pageBean) {
        // The banner row is added whenever banners is non-null, even if the list is empty. Videos,
        // by contrast, need at least one entry.
        if (pageBean.data.banners != null) {
            CourseItemBean bannerItem = new CourseItemBean();
            bannerItem.ViewType = 1;
            bannerItem.bannerList = pageBean.data.banners;
            items.add(bannerItem);
        }

        List<VideoItemBean> videoItemBeanList = pageBean.data.videos;
        if (videoItemBeanList != null &&  videoItemBeanList.size() > 0) {
            CourseItemBean titleItemBean = new CourseItemBean();
            titleItemBean.ViewType = 3;
            HomeTitleItemBean courseTitleItemBean = new HomeTitleItemBean();
            courseTitleItemBean.titleName = "恋爱视频";
            titleItemBean.courseTitleItemBean = courseTitleItemBean;
            items.add(titleItemBean);

            for (int i = 0; i < videoItemBeanList.size(); i++) {
                CourseItemBean videoItemBean = new CourseItemBean();
                videoItemBean.ViewType = 7;
                videoItemBean.videoItemBean = videoItemBeanList.get(i);
                items.add(videoItemBean);
            }
        }

        List<CourseClassifyBean> curriculumTypes = pageBean.data.curriculumTypes;
        // curriculumTypes is read without a null check, so the response must always include it.
        for (int i = 0; i < curriculumTypes.size(); i++) {
            // Types with no curriculums get neither a title nor grid rows.
            if (curriculumTypes.get(i).curriculums.size() > 0) {
                CourseItemBean titleItemBean = new CourseItemBean();
                titleItemBean.ViewType = 3;
                HomeTitleItemBean courseTitleItemBean = new HomeTitleItemBean();
                // The title keeps the type id as well as its name.
                courseTitleItemBean.id = pageBean.data.curriculumTypes.get(i).id;
                courseTitleItemBean.titleName = pageBean.data.curriculumTypes.get(i).name;
                titleItemBean.courseTitleItemBean = courseTitleItemBean;
                items.add(titleItemBean);

                // The check is on the index, not on the first type that has curriculums. Only the
                // type at index 0 gets a single ViewType 6 row holding its whole list, and if that
                // type is empty, no row uses ViewType 6.
                if (i == 0) {
                    CourseItemBean gridItemBean = new CourseItemBean();
                    gridItemBean.ViewType = 6;
                    CourseGridItemBean courseGridItemBean = new CourseGridItemBean();
                    courseGridItemBean.gridItemBeans = curriculumTypes.get(i).curriculums;
                    gridItemBean.courseGridItemBean = courseGridItemBean;
                    items.add(gridItemBean);
                } else {
                    // split the curriculums into rows of two
                    List gridBeans = ListUtils.splitList(pageBean.data.curriculumTypes.get(i).curriculums, 2);
                    if (gridBeans != null) {
                        for (List beanList : (List<List>) gridBeans) {
                            CourseItemBean gridItemBean = new CourseItemBean();
                            gridItemBean.ViewType = 5;
                            CourseGridItemBean courseGridItemBean = new CourseGridItemBean();
                            // Each row gets a fresh CourseGridItemBean holding one slice returned
                            // by splitList.
                            courseGridItemBean.gridItemBeans.addAll(beanList);
                            gridItemBean.courseGridItemBean = courseGridItemBean;
                            items.add(gridItemBean);
                        }
                    }
                }
            }
        }
    }

    private CourseItemBean buildSortItem(String id1, String id2) {
        CourseItemBean courseItemBean = new CourseItemBean();
        courseItemBean.ViewType = 2;
        CourseSortItemBean courseSortItemBean = new CourseSortItemBean();
        CourseSortItemBean.SortItemBean sort1 = courseSortItemBean.new SortItemBean();
        sort1.type = 1;
        sort1.id = "1";
        CourseSortItemBean.SortItemBean sort2 = courseSortItemBean.new SortItemBean();
        sort2.type = 2;
        sort2.id = id1;
        CourseSortItemBean.SortItemBean sort3 = courseSortItemBean.new SortItemBean();
        sort3.type = 3;
        sort3.id = id2;
        courseSortItemBean.sortItemBeanList.add(sort1);
        courseSortItemBean.sortItemBeanList.add(sort2);
        courseSortItemBean.sortItemBeanList.add(sort3);
        courseItemBean.courseSortItemBean = courseSortItemBean;
        return courseItemBean;
    }
}
