/*
 * Pull-to-refresh handler for the video list. It resets the page counter to 1, empties the shared
 * video list so the old items are not kept, and reloads the first page.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VideoFourFragment;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoFourFragment fragment;

    public VideoRefreshListener(VideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        VideoFourFragment.getVideoList(fragment).clear();
        VideoFourFragment.loadPage(fragment, VideoFourFragment.getPage(fragment));
    }
}
