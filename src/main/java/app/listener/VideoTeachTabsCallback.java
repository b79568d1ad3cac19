/*
 * Adds the fetched video categories to the fragment's list and picks the tab mode from the new
 * count, then builds the pages. With 5 or more categories the tabs scroll and the back icon shows;
 * with fewer the tabs are fixed and the icon is hidden.
 */
package app.listener;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.quarato.loveassistant.fragment.VideoTeachFragment;
import com.quarato.loveassistant.model.TabClassifyBean;

import app.net.SuccessCallback;
import app.json.JsonParser;

public class VideoTeachTabsCallback implements SuccessCallback {

    private final VideoTeachFragment fragment;

    public VideoTeachTabsCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        final TabClassifyBean listBean = new JsonParser<TabClassifyBean>().fromJson(msg, TabClassifyBean.class);
        if (listBean != null && listBean.code == 200) {
            VideoTeachFragment.classifyItems(fragment).addAll(listBean.data);

            // The count covers the whole list after appending, so 2 categories already held plus 3
            // fetched give 5 and a scrollable layout.
            if (VideoTeachFragment.classifyItems(fragment).size() >= 5) {
                VideoTeachFragment.backIconOf(fragment).setVisibility(View.VISIBLE);
                VideoTeachFragment.tabs(fragment).setTabMode(TabLayout.MODE_SCROLLABLE);
            }else {
                VideoTeachFragment.backIconOf(fragment).setVisibility(View.GONE);
                VideoTeachFragment.tabs(fragment).setTabMode(TabLayout.MODE_FIXED);
            }

            // Pages are built only on a 200 reply and only after the tab mode is set.
            fragment.setupPages();
        }
    }

}
