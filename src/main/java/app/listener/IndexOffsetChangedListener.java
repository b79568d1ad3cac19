/*
 * Couples IndexFourFragment's app bar to its refreshLayout: each offset change sets whether swipe
 * refresh is enabled.
 */
package app.listener;

import android.support.design.widget.AppBarLayout;

import com.quarato.loveassistant.fragment.IndexFourFragment;

public class IndexOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final IndexFourFragment fragment;

    public IndexOffsetChangedListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh only while the app bar is fully expanded
        switch (verticalOffset) {
            // The offset is 0 at full expansion and negative once the bar collapses, so even -1
            // after a one-pixel scroll disables refresh.
            case 0:
                this.fragment.refreshLayout.setEnabled(true);
                return;
            default:
                this.fragment.refreshLayout.setEnabled(false);
                return;
        }
    }
}
