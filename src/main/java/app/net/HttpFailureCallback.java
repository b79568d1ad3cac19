/*
 * Carries no details, so callers learn only that no answer came.
 */
package app.net;

/**
 * 请求没有得到回答（连接失败、超时等）时在主线程调用。
 */
public interface HttpFailureCallback {

    void onFailure();
}
