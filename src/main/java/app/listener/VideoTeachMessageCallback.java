package app.listener;

import com.quarato.loveassistant.fragment.VideoTeachFragment;

import app.net.ErrorCallback;

/**
 * Receives error reports for video category requests and does nothing with them, so no message is
 * shown.
 */
public class VideoTeachMessageCallback implements ErrorCallback {

    private final VideoTeachFragment fragment;

    public VideoTeachMessageCallback(VideoTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {

    }
}
