package com.tencent.connect.auth;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import login.SecureLibLoadTask;

/**
 * Stand-in for the QQ SDK's AuthAgent (com.tencent.connect.auth, not served by any registry here):
 * runs a sign-in through the app's login/ tasks. login starts SecureLibLoadTask on a
 * thread of its own; it readies the (stand-in) secure library and hands LoginDialogTask to the
 * activity's main thread, which shows AuthDialog. The response goes through TokenListener, which
 * keeps the token as the session, to the caller's listener. No network is used.
 */
public class AuthAgent {

    public static final String SECURE_LIB_FILE_NAME = "libqqsecure.so";
    public static final String SECURE_LIB_NAME = "qqsecure";

    private static final String AUTHORIZE_URL = "https://graph.qq.com/oauth2.0/authorize";
    private static final String QQ_SITE_URL = "https://im.qq.com/";

    private final QQToken mToken;
    private WeakReference<Activity> mActivity;

    public AuthAgent(QQToken token) {
        mToken = token;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        mActivity = new WeakReference<>(activity);
        String url = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("client_id", mToken.getAppId())
                .appendQueryParameter("scope", scope)
                .build().toString();
        new Thread(new SecureLibLoadTask(this, url, new TokenListener(listener)), "QQLogin").start();
    }

    public static QQToken getToken(AuthAgent agent) {
        return agent.mToken;
    }

    /** The activity the sign-in was started from. */
    public static WeakReference<Activity> getActivityRef(AuthAgent agent) {
        return agent.mActivity;
    }

    /** An address on QQ's site: "" is its home page, where QQ is downloaded. */
    public static String buildQqSiteUrl(AuthAgent agent, String path) {
        return QQ_SITE_URL + path;
    }

    /**
     * Keeps the token of a completed sign-in as the session (QQToken), then hands the response on
     * to the caller's listener.
     */
    public class TokenListener implements IUiListener {

        private final IUiListener mListener;
        private JSONObject mResponse;

        public TokenListener(IUiListener listener) {
            mListener = listener;
        }

        /** Writes the openid and access_token of the last response into the session. */
        public void saveToken() {
            mToken.setOpenId(mResponse.optString("openid"));
            mToken.setAccessToken(mResponse.optString("access_token"), mResponse.optString("expires_in"));
        }

        @Override
        public void onComplete(Object response) {
            mResponse = (JSONObject) response;
            saveToken();
            mListener.onComplete(response);
        }

        @Override
        public void onError(UiError e) {
            mListener.onError(e);
        }

        @Override
        public void onCancel() {
            mListener.onCancel();
        }

        /**
         * A button of a dialog about a completed sign-in, holding the dialog it closes (login/'s
         * DialogDismissClickListener and DialogFinishClickListener). The real SDK may show such a
         * dialog after signing in; the stand-in shows none.
         */
        public abstract class DialogButtonListener implements View.OnClickListener {

            public final Dialog dialog;

            public DialogButtonListener(Dialog dialog) {
                this.dialog = dialog;
            }
        }
    }
}
