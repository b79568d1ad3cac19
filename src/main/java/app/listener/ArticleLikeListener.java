/*
 * Handles the server reply to a like request for one article row, identified by the position
 * captured when the request was made. On code 200 it marks that row as liked, adds one to its like
 * count and redraws only that row. Any other parsed reply shows the server message; an unparsed
 * reply is ignored.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonHelper;
import toast.ToastUtils;
import com.quarato.loveassistant.fragment.ArticleTeachCourseFourFragment;
import com.quarato.loveassistant.model.DataStringBean;

/**
 * 点赞结果
 */

public class ArticleLikeListener implements SuccessCallback {

    public final ArticleTeachCourseFourFragment article;
    public final int position;

    public ArticleLikeListener(ArticleTeachCourseFourFragment teach, int pos) {

        this.article = teach;
        this.position = pos;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<DataStringBean> dataStringBeanJsonParser = new JsonHelper<>();
        DataStringBean dataStringBean = dataStringBeanJsonParser.fromJson(result, DataStringBean.class);
        if(dataStringBean != null && dataStringBean.code == 200) {
            //更新列表某一行
            article.itemList.get(position).listItemBean.likeStatus = 1;
            article.itemList.get(position).listItemBean.like = article.itemList.get(position).listItemBean.like + 1;
            // notifyItemChanged redraws just this position instead of the whole list, so the
            // position must match the adapter row.
            article.listAdapter.notifyItemChanged(position);

        } else if (dataStringBean != null) {
            ToastUtils.show(article._mActivity, dataStringBean.message);
        }
    }
}
