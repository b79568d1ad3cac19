/*
 * Receives progress for the APK download registered by UpdateDialog.downloadApk: each update saves
 * the byte count reached so far in preferences, marks a download as running and shows the
 * percentage in the dialog's body text.
 */
package app.ui.dialog;

import app.config.AppConstants;
import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;
import toast.ToastUtils;
import app.util.PrefsUtil;

public final class DownloadProgressListener implements ProgressListener {
    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // installOrDownload later compares this saved count with an existing file's size to decide
        // whether to install the file or download it again.
        PrefsUtil.put(UpdateDialog.getContext(), AppConstants.downloadBytesKey, Long.valueOf(progressInfo.getCurrentbytes()));
        AppConstants.downloading = true;
        UpdateDialog.getProgressText().setText("下载进度：" + progressInfo.getPercent() + "%");
    }

    @Override
    public void onError(long id, Exception e) {
        // Clearing the flag lets updateButtonState show the download button again.
        AppConstants.downloading = false;
        ToastUtils.showToast(UpdateDialog.getContext(), e.getMessage());
    }
}
