/*
 * Handles whole-item clicks in the IndexFourFragment list by view id: a video row opens its video
 * through AppUtils.openVideo, and a question row opens QuestionListFragment for that row's
 * category id and title.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.fragment.QuestionListFragment;
import com.quarato.loveassistant.model.QuestionTimeBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.model.VideoItemBean;

import app.util.AppUtils;

public class IndexItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final IndexFourFragment fragment;

    public IndexItemClickListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.video_item_layout:
                // As on the child-click path, the video row carries its VideoItemBean as the view
                // tag instead of being looked up by position.
                VideoItemBean videoBean = (VideoItemBean) view.getTag();
                AppUtils.openVideo(this.fragment._mActivity, videoBean.videoLink, videoBean.showVip, false);
                break;
            case R.id.question_item_root:
                // Question rows are looked up by position in verbalTricks, so that list must stay
                // in step with the adapter's rows, and the entry at that index must be a
                // VerbalTrickItemBean for the cast to succeed.
                QuestionTimeBean categoryBean = ((VerbalTrickItemBean) this.fragment.verbalTricks.get(position)).questionTimeBean;
                this.fragment._mActivity.start(QuestionListFragment.newInstance(categoryBean.id, categoryBean.title));
                break;
        }
    }
}
