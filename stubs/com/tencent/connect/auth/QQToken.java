package com.tencent.connect.auth;

/**
 * Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth, not served by any registry here):
 * the app id, and the session of the last completed sign-in.
 */
public class QQToken {

    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private String mExpiresIn;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * @param expiresIn seconds, as a sign-in response gives them
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }
}
