package com.quarato.loveassistant.model;

import java.util.List;

/**
 * One row of the course page; ViewType picks the layout and the field it reads: 1 banner,
 * 2 sort, 3 section title, 5 and 6 course grids, 7 video.
 */
public class CourseItemBean {
    /**
     * Each row reads the one field its ViewType names; Gson leaves the others null.
     */
    public int ViewType;
    public List<BannerBean> bannerList;
    public HomeTitleItemBean courseTitleItemBean;
    public CourseGridItemBean courseGridItemBean;
    public CourseSortItemBean courseSortItemBean;
    public VideoItemBean videoItemBean;
}
