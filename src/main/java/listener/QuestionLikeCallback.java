/*
 * Applies a successful like to the local question row instead of reloading the list. The row is
 * found by the position captured at construction, marked as liked, its count raised by one, and
 * only that row redrawn.
 */
package listener;

import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;
import com.quarato.loveassistant.model.DataStringBean;
import com.quarato.loveassistant.model.MyQuestionBean;

import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 问题点赞成功后把这一行改成已赞、赞数加一
 */
public class QuestionLikeCallback implements SuccessCallback {

    public final QuestionClassifyListFourFragment fragment;
    public final int position;

    public QuestionLikeCallback(QuestionClassifyListFourFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        DataStringBean bean = new JsonParser<DataStringBean>().fromJson(response, DataStringBean.class);
        if (bean != null && bean.code == 200) {
            // position is used as given, so items must not have been reordered or shortened since
            // the like was sent.
            MyQuestionBean question = fragment.items.get(position);
            question.likeStatus = 1;
            question.likeCount++;
            fragment.adapter.notifyItemChanged(position);
        } else if (bean != null) {
            ToastUtils.show(fragment._mActivity, bean.message);
        }
    }
}
