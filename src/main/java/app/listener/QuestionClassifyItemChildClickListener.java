package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;

public class QuestionClassifyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final QuestionClassifyListFourFragment fragment;

    public QuestionClassifyItemChildClickListener(QuestionClassifyListFourFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the like heart is handled. It passes that question's id and row position to the
     * fragment, and other child views are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.way_like_layout:
                String id = fragment.adapter.getData().get(position).id;
                fragment.likeQuestion(id, position);
                break;
        }
    }
}
