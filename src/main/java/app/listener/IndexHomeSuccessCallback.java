/*
 * Handles a successful home-page reply for the index fragment. The body is parsed into homePage
 * and the refresh spinner is stopped. A code-200 reply is then cached in preferences and turned
 * into rows appended to verbalTricks, in a fixed order; the two FM sections appear only when their
 * lists are non-empty. Last, the adapter is notified and requestAnswerTime is called, so that
 * follow-up request runs only after a usable home page.
 */
package app.listener;

import app.config.AppConstants;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.util.PrefsUtil;

import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.model.FMItemBean;
import com.quarato.loveassistant.model.HomePageBean;
import com.quarato.loveassistant.model.HomeTitleItemBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

import java.util.List;

public class IndexHomeSuccessCallback implements SuccessCallback {

    public final IndexFourFragment fragment;

    public IndexHomeSuccessCallback(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String resultString) {
        JsonParser<HomePageBean> parser = new JsonParser<>();
        // The parsed result replaces homePage even when parsing yields null.
        fragment.homePage = parser.parse(resultString, HomePageBean.class);
        // The spinner is stopped before the code check, so it ends on every success callback,
        // including unparsable or non-200 bodies. The null check covers a refreshLayout that is
        // not set.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (fragment.homePage != null && fragment.homePage.code == 200) {
            // Only a usable body replaces the cached home page.
            PrefsUtil.put(fragment.getActivity(), AppConstants.KEY_HOME_CACHE, resultString);
            // The link is written only when both linkInfo and its linkWechat are present, so a
            // reply without them leaves any stored value in place.
            if (fragment.homePage.data.linkInfo != null && fragment.homePage.data.linkInfo.linkWechat != null)
                PrefsUtil.put(fragment._mActivity, AppConstants.KEY_LINK_WECHAT, fragment.homePage.data.linkInfo.linkWechat);
            PrefsUtil.put(fragment._mActivity, AppConstants.KEY_PAY_SUCCESS_MESSAGE, fragment.homePage.data.paySuccessMessage);

            // ViewType selects the layout of each home list row
            VerbalTrickItemBean header = new VerbalTrickItemBean();
            header.ViewType = 12;
            fragment.verbalTricks.add(header);

            VerbalTrickItemBean searchBox = new VerbalTrickItemBean();
            searchBox.ViewType = 2;
            fragment.verbalTricks.add(searchBox);

            VerbalTrickItemBean viewPager = new VerbalTrickItemBean();
            viewPager.ViewType = 1;
            viewPager.bannerList = fragment.homePage.data.banners;
            fragment.verbalTricks.add(viewPager);

            List<FMItemBean> recommendFms = fragment.homePage.data.recommendFms;
            // The title row (ViewType 8) and the item rows are added only for a non-null,
            // non-empty list. For example, three recommended FMs give one title row followed by
            // three ViewType 7 rows, each holding one FMItemBean.
            if (recommendFms != null && recommendFms.size() > 0) {
                VerbalTrickItemBean title = new VerbalTrickItemBean();
                title.ViewType = 8;
                HomeTitleItemBean titleItemBean = new HomeTitleItemBean();
                titleItemBean.titleName = "FM收听";
                title.titleItemBean = titleItemBean;
                fragment.verbalTricks.add(title);

                for (int i = 0; i < recommendFms.size(); i++) {
                    VerbalTrickItemBean post = new VerbalTrickItemBean();
                    post.ViewType = 7;
                    post.fmItemBean = recommendFms.get(i);
                    fragment.verbalTricks.add(post);
                }
            }

            // This row is added on every code-200 reply, between the two FM sections.
            VerbalTrickItemBean labelModule = new VerbalTrickItemBean();
            labelModule.ViewType = 4;
            fragment.verbalTricks.add(labelModule);

            List<FMItemBean> excellenceFms = fragment.homePage.data.excellenceFms;
            if (excellenceFms != null && excellenceFms.size() > 0) {
                VerbalTrickItemBean title = new VerbalTrickItemBean();
                title.ViewType = 8;
                HomeTitleItemBean titleItemBean = new HomeTitleItemBean();
                titleItemBean.titleName = "精选FM";
                title.titleItemBean = titleItemBean;
                fragment.verbalTricks.add(title);

                // Unlike the recommended section, the whole excellenceFms list goes into one
                // ViewType 9 row.
                VerbalTrickItemBean fixedPost = new VerbalTrickItemBean();
                fixedPost.ViewType = 9;
                fixedPost.fmItemBeans = excellenceFms;
                fragment.verbalTricks.add(fixedPost);
            }

            // Take three recommended FMs and an empty excellence list: this appends eight rows
            // with ViewTypes 12, 2, 1, 8, 7, 7, 7, 4. They go after any rows already in
            // verbalTricks, which this callback does not clear.
            fragment.adapter.notifyDataSetChanged();
            fragment.requestAnswerTime();
        }

    }
}
