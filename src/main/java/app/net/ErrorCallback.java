package app.net;

/**
 * 回答的 HTTP 状态不是 2xx 时在主线程调用：code 是 HTTP 状态码，msg 是状态文字（如 "Not Found"）。
 */
public interface ErrorCallback {

    /**
     * Only for a reply that arrived; a request with no reply goes to HttpFailureCallback.
     */
    void onError(int code, String msg);
}
