package app.listener;

import com.quarato.loveassistant.fragment.WallpaperFragment;

import app.net.HttpFailureCallback;

/**
 * The start hook is empty, so the request begins with no loading UI.
 */
public class WallpaperStartCallback implements HttpFailureCallback {

    private final WallpaperFragment fragment;

    public WallpaperStartCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
    }

}
