package app.listener;

import com.quarato.loveassistant.fragment.WallpaperFragment;

import app.net.HttpFailureCallback;

/**
 * A failed wallpaper request is ignored: nothing is shown to the user.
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
