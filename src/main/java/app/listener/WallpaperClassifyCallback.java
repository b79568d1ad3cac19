/*
 * Builds the wallpaper screen's tabs from the classify response. It appends the categories to the
 * fragment's list, picks a scrollable or fixed tab mode, and creates one content fragment per
 * category id. It then binds a page adapter and the tab layout to the pager, reaching the
 * fragment's fields through its static accessors.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import com.quarato.loveassistant.adapter.PracticePageAdapter;
import com.quarato.loveassistant.fragment.WallpaperContentFragment;
import com.quarato.loveassistant.fragment.WallpaperFragment;
import com.quarato.loveassistant.model.TabClassifyBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

public class WallpaperClassifyCallback implements SuccessCallback {

    public final WallpaperFragment fragment;

    public WallpaperClassifyCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        TabClassifyBean classifyBean = new JsonParser<TabClassifyBean>().fromJson(response, TabClassifyBean.class);
        // The code field is not checked; the data of any parsed bean is appended.
        if (classifyBean != null) {
            WallpaperFragment.classifyListOf(fragment).addAll(classifyBean.data);
            // More than five categories makes the tabs scrollable. Five or fewer, for example 4,
            // keeps them fixed across the layout's width.
            if (WallpaperFragment.classifyListOf(fragment).size() > 5) {
                WallpaperFragment.tabsOf(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                WallpaperFragment.tabsOf(fragment).setTabMode(TabLayout.MODE_FIXED);
            }
            // One page is created per category in list order, so page i shows the content for the
            // id of category i.
            for (int i = 0; i < WallpaperFragment.classifyListOf(fragment).size(); i++) {
                WallpaperFragment.pageFragmentsOf(fragment).add(WallpaperContentFragment.newInstance(WallpaperFragment.classifyListOf(fragment).get(i).id));
            }
            // The adapter gets both the page list and the category list, so it has the pages
            // together with the category entries they were built from.
            WallpaperFragment.pagerOf(fragment).setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(), WallpaperFragment
                    .pageFragmentsOf(fragment), WallpaperFragment.classifyListOf(fragment)));
            // The tabs are linked after the adapter is set, so setupWithViewPager builds them from
            // that adapter's pages.
            WallpaperFragment.tabsOf(fragment).setupWithViewPager(WallpaperFragment.pagerOf(fragment));
        }
    }
}
