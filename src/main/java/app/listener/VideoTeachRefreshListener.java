package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import app.config.AppConstants;
import app.util.PrefsUtil;

/**
 * The cached home data is removed first so loadHomeData cannot reuse old data.
 */
public class VideoTeachRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachRefreshListener(VideoTeachCourseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh() {
        PrefsUtil.remove(fragment.getActivity(), AppConstants.HOME_DATA);
        fragment.loadHomeData();
    }
}
