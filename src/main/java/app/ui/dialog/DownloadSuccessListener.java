/*
 * Called when the APK download completes: it clears the downloading flag and hands the saved file
 * path to AppUtils.installApk using UpdateDialog's stored context.
 */
package app.ui.dialog;

import android.util.Log;

import java.io.File;

import app.config.AppConstants;
import download.SuccessCallback;
import app.util.AppUtils;

public final class DownloadSuccessListener implements SuccessCallback {
    @Override
    public void onSuccess(String file) {
        Log.e("response-->", file);
        AppConstants.downloading = false;
        AppUtils.installApk(UpdateDialog.getContext(), new File(file));
    }
}
