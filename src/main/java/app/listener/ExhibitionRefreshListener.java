/*
 * Pull-to-refresh for the exhibition fragment. It resets the page counter to 1, empties the item
 * list, redraws the adapter and reloads page 1. Page type 1 reloads surfaces; any other type
 * reloads wallpapers.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.ExhibitionFragment;

public class ExhibitionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExhibitionFragment fragment;

    public ExhibitionRefreshListener(ExhibitionFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        if (ExhibitionFragment.getPageType(fragment) == 1) {
            ExhibitionFragment.setPageNum(fragment, 1);
            ExhibitionFragment.getItems(fragment).clear();
            // Notifying right after clearing keeps the adapter from drawing rows that are no
            // longer in the list.
            ExhibitionFragment.getAdapter(fragment).notifyDataSetChanged();
            ExhibitionFragment.loadSurfacesFor(fragment, ExhibitionFragment.getPageNum(fragment));
        } else {
            ExhibitionFragment.setPageNum(fragment, 1);
            ExhibitionFragment.getItems(fragment).clear();
            ExhibitionFragment.getAdapter(fragment).notifyDataSetChanged();
            ExhibitionFragment.loadWallpapersFor(fragment, ExhibitionFragment.getPageNum(fragment));
        }
    }
}
