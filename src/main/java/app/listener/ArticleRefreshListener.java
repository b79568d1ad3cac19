/*
 * Completes a pull-to-refresh: it stops the refresh spinner if the layout exists, stores the raw
 * reply under HOME_CACHE_KEY and then hands the same string to the fragment's showHomeData.
 */
package app.listener;

import app.net.SuccessCallback;
import app.config.AppConstants;
import app.util.PrefsUtil;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;

/**
 * 下拉刷新数据完成
 */

public class ArticleRefreshListener implements SuccessCallback {

    public final ArticleTeachCourseFourFragment article;

    public ArticleRefreshListener(ArticleTeachCourseFourFragment article) {

        this.article = article;

    }

    @Override
    public void onSuccess(String result) {
        if(article.refreshLayout != null) {
            article.refreshLayout.setRefreshing(false);
        }
        // The JSON string is cached as received, before any parsing.
        PrefsUtil.put(article.getActivity(),AppConstants.HOME_CACHE_KEY, result);
        article.showHomeData(result);
    }
}
