/*
 * Error callback for the video course fragment that only stops the refresh spinner; neither the
 * code nor the message is shown.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoTeachCourseFragment;
import app.net.ErrorCallback;

public class VideoTeachErrorListener implements ErrorCallback {
    public final VideoTeachCourseFragment fragment;

    public VideoTeachErrorListener(VideoTeachCourseFragment f) {
        this.fragment = f;
    }

    @Override
    public void onError(int code, String msg) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
