package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;
import com.quarato.loveassistant.model.MyQuestionBean;

public class QuestionClassifyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final QuestionClassifyListFourFragment fragment;

    public QuestionClassifyItemChildClickListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the ask-count view is handled. It passes that question's id and row position to the
     * fragment, and other child views are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_ask_count:
                String id = ((MyQuestionBean) QuestionClassifyListFourFragment.getAdapter(fragment).getData().get(position)).id;
                QuestionClassifyListFourFragment.onAskCountClick(fragment, id, position);
                break;
        }
    }
}
