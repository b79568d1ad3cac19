package download;

/**
 * 文件下载失败时在主线程调用：回答不是 HTTP 2xx 时 code 是 HTTP 状态码、msg 是状态文字；
 * 没有得到回答或写文件失败时 code 是 -1、msg 是异常信息。
 */
public interface ErrorCallback {

    /**
     * -1 is never an HTTP status, so it marks local failures.
     */
    void onFailure(int code, String msg);
}
