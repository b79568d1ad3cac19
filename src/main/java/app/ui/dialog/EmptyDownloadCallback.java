/*
 * Error callback for the APK download whose handler ignores the failure code and message.
 */
package app.ui.dialog;

import download.ErrorCallback;

public final class EmptyDownloadCallback implements ErrorCallback {
    @Override
    public void onFailure(int code, String msg) {
        // 下载失败时不做处理
    }
}
