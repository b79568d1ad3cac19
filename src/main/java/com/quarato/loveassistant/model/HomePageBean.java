/*
 * Wraps the home answers. data holds banners, FM lists, FM types, videos, a link and a payment
 * message. FMTypesBean groups FMs under a type's id and name, and LinkInfo holds a single wechat
 * link string.
 */
package com.quarato.loveassistant.model;

import java.util.List;

/**
 * The home answers (index/info, index, fm/index); each screen reads the parts it shows.
 */
public class HomePageBean extends BaseBean {
    public HomePage data;

    public static class HomePage {
        public List<BannerBean> banners;
        public List<FMItemBean> recommendFms;
        public List<FMItemBean> excellenceFms;
        public List<FMTypesBean> types;
        public List<HomeListItemBean> videos;
        public LinkInfo linkInfo;
        public String paySuccessMessage;
    }

    public static class FMTypesBean {
        public String id;
        public String name;
        public List<FMItemBean> fms;
    }

    public static class LinkInfo {
        public String linkWechat;
    }
}
