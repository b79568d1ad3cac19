/*
 * Receives the saved file's path once a download has finished.
 */
package download;

/**
 * 文件下载完成时在主线程调用，file 是保存下来的文件的路径。
 */
public interface SuccessCallback {

    void onSuccess(String file);
}
