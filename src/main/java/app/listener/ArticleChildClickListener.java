/*
 * Handles taps on child views inside the article list rows of ArticleTeachCourseFourFragment,
 * choosing the action by the tapped view's id. The banner image pushes a web view page built from
 * BASE_URL plus the help introduce path onto the fragment's activity. The like area asks the
 * fragment to like that row's article, passing the row position so the reply can update it.
 */
package app.listener;

import android.view.View;

import app.config.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.HomeListItemBean;

/**
 * 文章列表子控件点击
 */

public class ArticleChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ArticleTeachCourseFourFragment article;

    public ArticleChildClickListener(ArticleTeachCourseFourFragment teach) {

        this.article = teach;

    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.home_recycle_banner_image:
                //app使用说明
                String introduce = AppConstants.BASE_URL + "api/help/introduce";
                WebViewFourFragment w = WebViewFourFragment.newInstance("", introduce,"", 1);
                article._mActivity.start(w);
                break;
            case R.id.home_single_item_like_layout:
                // The row is read from the adapter's own data by position, and rows whose
                // listItemBean is null are skipped, so the like area does nothing for them.
                HomeListItemBean itemBean = article.listAdapter.getData().get(position).listItemBean;
                if (itemBean != null) {
                    article.likeArticle(itemBean.id, position);
                }
                break;
        }
    }
}
