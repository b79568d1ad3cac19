package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final IndexFourFragment fragment;

    public IndexRefreshListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        IndexFourFragment.getVerbalTricks(this.fragment).clear();
        IndexFourFragment.requestIndexInfoFor(this.fragment);
    }
}
