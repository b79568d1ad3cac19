package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

public class VerbalTrickRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VerbalTrickListFragment fragment;

    public VerbalTrickRefreshListener(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        VerbalTrickListFragment.setPageNum(this.fragment, 1);
        VerbalTrickListFragment.getDataList(this.fragment).clear();
        VerbalTrickListFragment.invokeRequestWordList(this.fragment, VerbalTrickListFragment.getPageNum(this.fragment), VerbalTrickListFragment.getWord(this.fragment), VerbalTrickListFragment.getCategoryId(this.fragment));
    }
}
