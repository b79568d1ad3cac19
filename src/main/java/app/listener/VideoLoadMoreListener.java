/*
 * Load-more handler for the video list. It advances the fragment's page counter and then loads
 * that page. VideoListCallback steps the counter back if the page fails.
 */
package app.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.VideoFourFragment;

public class VideoLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener{

    public final VideoFourFragment fragment;

    public VideoLoadMoreListener(VideoFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page++;
        VideoFourFragment.loadPage(fragment, VideoFourFragment.getPage(fragment));
    }
}
