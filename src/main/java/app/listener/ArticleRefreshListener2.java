/*
 * Handles swipe-to-refresh on ArticleTeachCourseFourFragment by overwriting the cached home entry
 * with an empty string and then asking the fragment to reload.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;

import app.config.AppConstants;
import app.util.PrefsUtil;

public class ArticleRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final ArticleTeachCourseFourFragment fragment;

    public ArticleRefreshListener2(ArticleTeachCourseFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cache entry is cleared before refreshData is called, so the reload starts after the
        // stored value is gone.
        PrefsUtil.put(this.fragment.getActivity(), AppConstants.HOME_CACHE_KEY, "");
        this.fragment.refreshData();
    }
}
