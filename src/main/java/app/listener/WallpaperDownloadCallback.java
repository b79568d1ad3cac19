/*
 * Saves the wallpaper at the captured url when the dialog is confirmed. The typed text plays no
 * part, an empty url skips saving, and cancelling does nothing.
 */
package app.listener;

import android.text.TextUtils;

import com.quarato.loveassistant.fragment.WallpaperContentFragment;

import app.util.AppUtils;
import app.ui.dialog.InputDialog;

public class WallpaperDownloadCallback implements InputDialog.InputCallback {

    private final WallpaperContentFragment fragment;
    private final String url;

    public WallpaperDownloadCallback(WallpaperContentFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onInput(String text) {
        if (!TextUtils.isEmpty(url)) {
            AppUtils.saveImage(url);
        }
    }

    @Override
    public void onCancel() {

    }
}
