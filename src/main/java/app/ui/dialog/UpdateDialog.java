/*
 * Drives the app-update prompt through static state: showUpdate records the context, cancel flag
 * and VersionBean, and builds the dialog only when the version has a download link. The update
 * button goes through UpdateClickListener to installOrDownload, which installs an existing APK or
 * deletes a short one and calls showDownloading to start downloadApk. Progress, success and error
 * arrive in DownloadProgressListener, DownloadSuccessListener and EmptyDownloadCallback, which use
 * this class's static getters and toggle AppConstants.downloading. Since every field is static, a
 * later showUpdate replaces the context, version and views those listeners use.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.VersionBean;

import java.io.File;

import app.config.AppConstants;
import file.FileUtils;
import me.jessyan.progressmanager.ProgressManager;
import net.ApiClient;
import app.util.AppUtils;
import app.util.PrefsUtil;

public class UpdateDialog {
    /**
     * Used both as the download directory name and in the local file path checked by
     * installOrDownload, so the two stay in step.
     */
    public static String apkDirName = "LoveAssistantApk";

    public static Context context = null;
    public static BottomDialog dialog = null;
    public static boolean cancelable;


    public static TextView titleText;
    public static TextView progressText;
    public static Button downloadButton;
    public static Button dismissButton;
    public static Button closeButton;
    public static ProgressBar progressBar;
    /**
     * updateType 1 changes behavior across this class: the dismiss button is hidden and labeled
     * differently, the dialog stays open during install, and dismissing finishes the Activity.
     */
    public static VersionBean version;
    /**
     * One listener instance serves all three buttons of every dialog created here.
     */
    public static View.OnClickListener clickListener = new UpdateClickListener();

    public static void showUpdate(Context tcontext, boolean tcancelable, VersionBean tversion) {
        context = tcontext;
        cancelable = tcancelable;
        version = tversion;

        // A null or empty links field builds no dialog, though the static fields above have
        // already been overwritten.
        if (!TextUtils.isEmpty(version.links)) {
            createDialog();
        }

    }

    public static VersionBean getVersion() {
        return version;
    }

    public static Context getContext() {
        return context;
    }

    public static BottomDialog getDialog() {
        return dialog;
    }

    public static TextView getProgressText() {
        return progressText;
    }

    public static void installOrDownload() {
        // For any updateType other than 1 the dialog closes at once; for 1 it stays and the
        // download button is disabled until an install re-enables it.
        if(version.updateType != 1){
            dialog.dismiss();
        }else {
            downloadButton.setEnabled(false);
            downloadButton.setBackground(context.getResources().getDrawable(R.drawable.bg_button_disabled));
        }
        // Uses the same directory name and file-name pattern that downloadApk passes to ApiClient,
        // e.g. number "2.1.0" gives .../LoveAssistantApk/2.1.0Love.apk.
        File file = new File(AppConstants.apkDirPath + File.separator + apkDirName + File.separator + version.number + "Love" + ".apk");
        if (file.exists()) {
            // The byte count last saved by DownloadProgressListener, defaulting to 0 when none was
            // saved.
            long bytes = (long) PrefsUtil.get(context, AppConstants.downloadBytesKey, (long) 0);
            try {
                // A file smaller than the recorded count is treated as partial: 3,000,000 bytes on
                // disk against 5,000,000 recorded deletes it and downloads again, while an equal
                // or larger file is installed.
                if (FileUtils.getFileSize(file) < bytes) {
                    file.delete();
                    showDownloading();
                } else {
                    AppUtils.installApk(context, file);
                    if(version.updateType != 1){
                        dialog.dismiss();
                    }else {
                        downloadButton.setEnabled(true);
                        downloadButton.setBackground(context.getResources().getDrawable(R.drawable.bg_button_enabled));
                    }
                }
            } catch (Exception e) {
                // Failures while sizing or installing are only printed; the button state set
                // before this block is left unchanged.
                e.printStackTrace();
            }
        } else {
            showDownloading();
        }
    }

    public static void showDownloading() {
        // Starts the download, then switches to the downloading layout in which only the close
        // button remains visible.
        downloadApk(version.links);
        downloadButton.setVisibility(View.GONE);
        dismissButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        titleText.setText("下载中");
    }

    /**
     * Sets buttons from AppConstants.downloading so a dialog rebuilt during a running download
     * shows only the close button; otherwise the dismiss button appears only when updateType is
     * not 1.
     */
    public static void updateButtonState() {
        if (AppConstants.downloading) {
            downloadButton.setVisibility(View.GONE);
            dismissButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            if(version.updateType == 1){
                dismissButton.setVisibility(View.GONE);
            }else {
                dismissButton.setVisibility(View.VISIBLE);
            }

            closeButton.setVisibility(View.GONE);
        }
    }

    public static void createDirectory(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    public static void createDialog(){
        dialog = new BottomDialog((Activity) context, R.layout.dialog_update, R.style.BottomDialogStyle);
        // The same flag governs back-press and outside-touch cancelling.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        titleText = (TextView) dialog.findViewById(R.id.text_new_title);
        dismissButton = (Button) dialog
                .findViewById(R.id.button_new_dismiss);
        progressText = (TextView) dialog.findViewById(R.id.text_new_body);
        downloadButton = (Button) dialog.findViewById(R.id.button_new_ok);
        if(version.updateType == 1){
            dismissButton.setVisibility(View.GONE);
        }else {
            dismissButton.setVisibility(View.VISIBLE);
        }
        closeButton = (Button) dialog.findViewById(R.id.button_new_close);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress_loading);
        progressBar.setVisibility(View.GONE);

        dismissButton.setOnClickListener(clickListener);
        downloadButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // The title starts as the version number and is replaced by the downloading text once
        // showDownloading runs.
        titleText.setText(version.number);
        progressText.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置滚动
        // The release notes are parsed as HTML into the same text view that
        // DownloadProgressListener later overwrites with the percentage.
        progressText.setText(Html.fromHtml(version.describes));

        if(version.updateType == 1){
            dismissButton.setText("关闭");
        }else {
            dismissButton.setText("忽略");
        }

        updateButtonState();

        // AppConstants.installing decides whether the download button starts disabled with the
        // disabled background.
        if(AppConstants.installing){
            downloadButton.setEnabled(false);
            downloadButton.setBackground(context.getResources().getDrawable(R.drawable.bg_button_disabled));
        }else {
            downloadButton.setEnabled(true);
            downloadButton.setBackground(context.getResources().getDrawable(R.drawable.bg_button_enabled));
        }
    }

    public static void downloadApk(String url) {
        // Progress is registered under version.links while the request uses the url argument; they
        // agree because showDownloading passes version.links.
        ProgressManager.getInstance().addResponseListener(version.links, new DownloadProgressListener());
        // The file is saved as <number>Love.apk under apkDirName; success installs it, and
        // download errors go to EmptyDownloadCallback, which does nothing.
        ApiClient.getInstance().url(url)
                .dir(apkDirName)
                .fileName(version.number + "Love" + ".apk")
                .onSuccess(new DownloadSuccessListener())
                .onError(new EmptyDownloadCallback())
                .build().start();
        return;
    }
}
