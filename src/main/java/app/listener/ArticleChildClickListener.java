package app.listener;

import android.view.View;

import app.config.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.HomeItemBean;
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
            case R.id.iv_to_introduce:
                //app使用说明
                String introduce = AppConstants.BASE_URL + "api/help/introduce";
                WebViewFourFragment w = WebViewFourFragment.newInstance("", introduce,"", 1);
                ArticleTeachCourseFourFragment.getIntroduceActivity(article).startFragment(w);
                break;
            case R.id.iv_share:
                HomeListItemBean itemBean = ((HomeItemBean) article.listAdapter.getData().get(position)).listItemBean;
                if (itemBean != null) {
                    ArticleTeachCourseFourFragment.requestItemAction(article, itemBean.id, position, 0);
                }
                break;
        }
    }
}
