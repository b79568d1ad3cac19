/*
 * Fades the course detail header as the app bar collapses.
 */
package app.listener;

import android.support.design.widget.AppBarLayout;

import com.quarato.loveassistant.fragment.VideoCourseDetailFragment;

public class VideoCourseOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final VideoCourseDetailFragment fragment;

    public VideoCourseOffsetListener(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is 1 minus the fraction scrolled. With a scroll range of 400, an offset of -100
        // gives 0.75 and -400 gives 0. The range is read from the fragment's appBarLayout field,
        // not from the callback argument.
        float alpha = 1 - (Math.abs(verticalOffset) / (float) fragment.appBarLayout.getTotalScrollRange());
        fragment.headerView.setAlpha(alpha);
    }
}
