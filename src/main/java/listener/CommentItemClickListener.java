/*
 * Any tap on a row of the course comment list only closes the soft keyboard through hideSoftInput;
 * position and view are ignored, so tapping a comment opens nothing.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.CouserCommentFragment;

/**
 * 点评论列表：收起写评论的键盘
 */
public class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CouserCommentFragment fragment;

    public CommentItemClickListener(CouserCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.hideSoftInput();
    }
}
