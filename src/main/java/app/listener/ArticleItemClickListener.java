/*
 * Handles taps on whole rows of the article list, choosing the action by the tapped view's id and
 * reading values stored in the view's tags. The month_genius view opens
 * PreferEverydayFourFragment, case rows open a web view for the case, and question rows open
 * QuestionListFragment for that row's question.
 */
package app.listener;

import android.view.View;

import app.util.AppUtils;
import app.config.AppConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;
import com.quarato.loveassistant.fragment.PreferEverydayFourFragment;
import com.quarato.loveassistant.fragment.QuestionListFragment;
import com.quarato.loveassistant.model.QuestionTimeBean;

public class ArticleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ArticleTeachCourseFourFragment article;

    public ArticleItemClickListener(ArticleTeachCourseFourFragment teach) {

        this.article = teach;

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.month_genius:
                // The default tag must hold a String here; a null tag would throw on the equals
                // call.
                String life_url = (String)view.getTag();
                if(life_url.equals("")){
                    article._mActivity.start(PreferEverydayFourFragment.newInstance(1));
                }else if(life_url.equals("")){
                    article._mActivity.start(PreferEverydayFourFragment.newInstance(0));
                }
                break;
            case R.id.home_item_relative:
                // The default tag holds the case id as a String, which is appended to CASE_URL to
                // form the page address.
                String caseId = (String)view.getTag();
                String url = AppConstants.CASE_URL + caseId;
                // The tag under tag_item_value must be an int, because unboxing a missing tag
                // throws.
                int showVip = (int)view.getTag(R.id.tag_item_value);
                AppUtils.openWebView(article._mActivity, caseId, url, "", 2, showVip);
                break;
            case R.id.every_question:
                // The position indexes the fragment's itemList, not the adapter data, so itemList
                // has to line up with the adapter's rows.
                QuestionTimeBean question = article.itemList.get(position).questionTimeBean;
                article._mActivity.start(QuestionListFragment.newInstance(question.id,question.title));
                break;

        }

    }
}
