/*
 * Plays a video when the tapped view is the video item. The URL, the int member flag and the item
 * bean are read from the view's tags and passed to AppUtils.playVideo.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import com.quarato.loveassistant.model.HomeListItemBean;
import app.util.AppUtils;

public class VideoTeachItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachItemClickListener(VideoTeachCourseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.video_teach_item:
                String url = (String) view.getTag();
                int showVip = (int) view.getTag(R.id.tag_item_value);
                // True only when the item title contains the literal shown; a null bean or title
                // throws.
                boolean isPortrait = ((HomeListItemBean) view.getTag(R.id.tag_item_bean)).title.contains("shu");
                AppUtils.playVideo(fragment._mActivity, url, showVip, isPortrait);
                break;
        }
    }
}
