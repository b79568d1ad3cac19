/*
 * Child-click handler for the video list that responds only to the like area. It sends a like only
 * for a video that is not yet liked.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VideoFourFragment;
import com.quarato.loveassistant.model.VideoItemBean;

public class VideoLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VideoFourFragment fragment;

    public VideoLikeClickListener(VideoFourFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.like_layout){
            VideoItemBean itemBean = VideoFourFragment.getVideoList(fragment).get(position);
            // The success callback sets likeStatus to 1, so a second tap on a video that was liked
            // successfully sends nothing.
            if (0 == itemBean.likeStatus) {
                fragment.likeVideo(itemBean.id, position);
            }
        }
    }
}
