package com.quarato.loveassistant.model;

import java.util.List;

/**
 * The chat lines home answer (word): banners and the line categories with their children.
 */
public class VerbalTrickPageBean extends BaseBean {
    public VerbalTrickPage data;

    public static class VerbalTrickPage {
        public List<BannerBean> banners;
        /**
         * categorys and childs are the JSON keys, so keep these spellings.
         */
        public List<Category> categorys;
    }

    public static class Category {
        public String name;
        public String remark;
        public List<CategoryChild> childs;
    }

    public static class CategoryChild {
        public String id;
        public String name;
    }
}
