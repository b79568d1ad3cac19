/*
 * Parses an article detail response and, on code 200, stores the collect flag on
 * WebViewFourFragment, sets the collect button icon to match it, and appends any returned comments
 * to the fragment's comment list.
 */
package app.listener;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.model.ArticleDetailBean;
import com.quarato.loveassistant.model.CouserCommentItem;

import java.util.List;

import app.json.JsonParser;
import app.net.SuccessCallback;

public class ArticleDetailCallback implements SuccessCallback {
    public final WebViewFourFragment fragment;

    public ArticleDetailCallback(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        ArticleDetailBean bean = (ArticleDetailBean) new JsonParser<>().fromJson(result, ArticleDetailBean.class);
        if (bean != null && bean.code == 200) {
            this.fragment.collectStatus = bean.collect;
            // A value of 1 picks the selected icon; every other value, including 0, picks the
            // normal one.
            if (this.fragment.collectStatus == 1) {
                this.fragment.collectButton.setImageResource(R.drawable.ic_collect_selected);
            } else {
                this.fragment.collectButton.setImageResource(R.drawable.ic_collect_normal);
            }
            List<CouserCommentItem> comments = bean.comments;
            // Comments are appended rather than replaced, so each success adds to what the list
            // already holds; a null or empty list leaves it untouched.
            if (comments != null && comments.size() > 0) {
                this.fragment.comments.addAll(bean.comments);
            }
        }
    }
}
