/*
 * Handles the home data response for the video course fragment: it stops the refresh spinner, then
 * hands the body to applyHomeResponse.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import app.config.AppConstants;
import app.net.SuccessCallback;
import app.util.PrefsUtil;

/**
 * The raw response is cached under the home data key before being applied.
 */
public class VideoTeachSuccessListener implements SuccessCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachSuccessListener(VideoTeachCourseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(String result) {
        fragment.refreshLayout.setRefreshing(false);
        // Each success overwrites the HOME_DATA entry with the latest body;
        // VideoTeachRefreshListener removes that entry before reloading.
        PrefsUtil.put(fragment.getActivity(), AppConstants.HOME_DATA, result);
        fragment.applyHomeResponse(result);
    }
}
