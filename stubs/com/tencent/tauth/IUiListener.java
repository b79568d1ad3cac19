package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener (com.tencent.tauth, not served by any registry here): how a
 * QQ sign-in ends. Called on the main thread.
 */
public interface IUiListener {

    /**
     * @param response a JSONObject with openid, access_token and expires_in (seconds)
     */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
