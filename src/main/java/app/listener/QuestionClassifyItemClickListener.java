package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;
import com.quarato.loveassistant.model.MyQuestionBean;

import app.config.AppConstants;
import app.util.AppUtils;

public class QuestionClassifyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final QuestionClassifyListFourFragment fragment;

    public QuestionClassifyItemClickListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the detail page for the tapped question. The URL is QUESTION_DETAIL_URL with the id
     * appended. The position must index the adapter's current data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyQuestionBean bean = fragment.adapter.getData().get(position);
        String id = bean.id;
        String url = AppConstants.QUESTION_DETAIL_URL + id;
        AppUtils.openDetail(fragment._mActivity, id, url, "问题详情", 3, bean.membersCanWatch);
    }
}
