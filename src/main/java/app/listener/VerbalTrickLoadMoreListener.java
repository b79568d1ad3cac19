package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickLoadMoreListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        VerbalTrickListFragment.nextPageNum(this.fragment);
        VerbalTrickListFragment.invokeRequestWordList(this.fragment, VerbalTrickListFragment.getPageNum(this.fragment), VerbalTrickListFragment.getWord(this.fragment), VerbalTrickListFragment.getCategoryId(this.fragment));
    }
}
