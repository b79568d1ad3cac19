package com.quarato.loveassistant.model;

import java.util.List;

/**
 * A course's detail (curriculum/detail): its header, the introduction page, the catalogue and the
 * comments; isBuy is 1 when the user may watch its lessons.
 */
public class CourseDetailBean extends BaseBean {
    public CourseDetail data;

    public static class CourseDetail {
        public String id;
        public String title;
        public String author;
        public String bannerUrl;
        /**
         * The price is a string and is shown after a ¥ sign as it arrives.
         */
        public String discountPrice;
        public String studyNum;
        public String introduceUrl;
        /**
         * Compared with 1; any other value is handled as not bought.
         */
        public int isBuy;
        public List<CouserCataLogsItem> catalogs;
        public List<CouserCommentItem> comments;
    }
}
