/*
 * Supplies the layout and child view ids for the adapter library's load-more footer: one layout
 * holding separate loading, failed and end views, which the library shows by these ids.
 */
package app.ui.dialog;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quarato.loveassistant.R;

/**
 * <p>自定义加载更多样式</p>
 */

public class LoadMoreFooter extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.rl_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.rl_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.rl_end_view;
    }
}
