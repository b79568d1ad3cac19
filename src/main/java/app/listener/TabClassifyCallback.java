/*
 * Builds the ArticleTeachFragment tab list from a classify response. On code 200 it puts one
 * locally built entry first, appends the server classifies, picks the tab mode and the grid icon's
 * visibility from the total count, and then calls populateTabs.
 */
package app.listener;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.TabClassifyBean;

import app.json.JsonParser;
import app.net.SuccessCallback;

public class TabClassifyCallback implements SuccessCallback {
    public final ArticleTeachFragment fragment;

    public TabClassifyCallback(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TabClassifyBean bean = new JsonParser<TabClassifyBean>().fromJson(result, TabClassifyBean.class);
        if (bean != null && bean.code == 200) {
            // The local entry takes index 0, so each server item sits one position later;
            // ClassifySelectListener uses grid positions directly as tab positions, which stays
            // consistent because both read this same list.
            ClassifyBean all = new ClassifyBean();
            all.id = "";
            all.title = "";
            all.value = "";
            // The list is appended to rather than replaced, so it must be empty before this runs
            // for the local entry to land at index 0.
            this.fragment.classifies.add(all);
            this.fragment.classifies.addAll(bean.data);
            // Many tabs: scrollable tabs plus the grid picker; few tabs: fixed tabs
            if (this.fragment.classifies.size() > 5) {
                this.fragment.gridIcon.setVisibility(View.VISIBLE);
                this.fragment.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                this.fragment.gridIcon.setVisibility(View.GONE);
                this.fragment.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            this.fragment.populateTabs();
        }
    }
}
