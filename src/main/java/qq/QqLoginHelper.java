/*
 * Drives QQ sign-in through the Tencent SDK from one shared helper. setListener stores where
 * results go, then login makes a Tencent instance for the application context and starts the SDK
 * login with a fresh QqUiListener. That listener turns the SDK's answer into onLoginResult or
 * onLoginError. setListener has to come before login, because login captures the listener at the
 * moment it runs.
 */
package qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import login.LoginListener;

/**
 * QQ 登录：通过 Tencent SDK 登录，把 openid 和 access_token 交给 LoginListener。
 */
public class QqLoginHelper {

    public static final String APP_ID = "YOUR_QQ_APP_ID";
    private static final String SCOPE = "all";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static QqLoginHelper instance;

    private LoginListener listener;
    /** The listener of the sign-in in progress; a result that comes back to the activity goes to it. */
    public IUiListener uiListener;

    public static QqLoginHelper getInstance() {
        if (instance == null) {
            instance = new QqLoginHelper();
        }
        return instance;
    }

    public QqLoginHelper setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call replaces uiListener, so only the latest sign-in's listener is kept for results the
     * activity hands back.
     */
    public void login(Activity activity) {
        Tencent tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        uiListener = new QqUiListener(listener);
        tencent.login(activity, SCOPE, uiListener);
    }

    /**
     * 登录结果：成功时取 openid 和 access_token，取消和失败都算作登录失败。
     */
    private static class QqUiListener implements IUiListener {

        private final LoginListener listener;

        QqUiListener(LoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            // optString returns an empty string for a missing key instead of throwing, so a reply
            // without openid still reaches onLoginResult.
            JSONObject json = (JSONObject) response;
            listener.onLoginResult(json.optString("openid"), json.optString("access_token"));
        }

        @Override
        public void onError(UiError e) {
            listener.onLoginError(e.errorMessage);
        }

        @Override
        public void onCancel() {
            // A cancel goes down the same error path as a failure, with a fixed message.
            listener.onLoginError("取消登录");
        }
    }
}
