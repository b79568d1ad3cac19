package com.quarato.loveassistant.model;

import java.util.List;

/**
 * The course page answer: banners, videos and the course categories.
 */
public class CoursesPageBean extends BaseBean {
    public CoursesPage data;

    public static class CoursesPage {
        public List<BannerBean> banners;
        public List<VideoItemBean> videos;
        /**
         * curriculumTypes is the JSON key for the course categories list.
         */
        public List<CourseClassifyBean> curriculumTypes;
    }
}
