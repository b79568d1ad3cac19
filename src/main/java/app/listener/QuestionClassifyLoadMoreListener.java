/*
 * On a load-more request, advances the fragment's page counter and requests that page. For
 * example, page 2 becomes 3 and loadQuestions(3) runs.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;

public class QuestionClassifyLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final QuestionClassifyListFourFragment fragment;

    public QuestionClassifyLoadMoreListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page++;
        fragment.loadQuestions(fragment.page);
    }
}
