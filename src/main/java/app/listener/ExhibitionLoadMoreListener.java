/*
 * Serves the adapter's load-more request by advancing the exhibition fragment's shared page
 * counter and fetching that page: surfaces for page type 1, wallpapers for type 2.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.ExhibitionFragment;

public class ExhibitionLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final ExhibitionFragment fragment;

    public ExhibitionLoadMoreListener(ExhibitionFragment f) {
        this.fragment = f;
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the fetch, so a failed response can roll it back to page - 1.
        ExhibitionFragment.incrementPageNum(fragment);
        if (ExhibitionFragment.getPageType(fragment) == 1) {
            ExhibitionFragment.loadSurfacesFor(fragment, ExhibitionFragment.getPageNum(fragment));
        } else if (ExhibitionFragment.getPageType(fragment) == 2) {
            ExhibitionFragment.loadWallpapersFor(fragment, ExhibitionFragment.getPageNum(fragment));
        }
    }
}
