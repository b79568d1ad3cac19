package app.net;

/**
 * 请求得到 HTTP 2xx 回答时在主线程调用。response 是回答原文，即 JSON {code, msg, data}：
 * code 200 为成功，其余 code 由回调自己处理（通常把 msg 显示出来）。
 */
public interface SuccessCallback {

    /**
     * A body code other than 200 still arrives here, not at ErrorCallback.
     */
    void onSuccess(String response);
}
