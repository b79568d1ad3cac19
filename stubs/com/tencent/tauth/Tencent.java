package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.AuthAgent;
import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served by any registry here). QQ's
 * sign-in service (the QQ app or its web page) can't be reached from here, so this signs in without
 * any network: login runs the app's login/ tasks (SecureLibLoadTask, LoginDialogTask),
 * which show a plain sign-in dialog (AuthDialog) asking for a QQ number or nickname, and the
 * listener is given an openid and access_token made from what was entered.
 */
public class Tencent {

    private final AuthAgent mAuthAgent;

    private Tencent(String appId) {
        mAuthAgent = new AuthAgent(new QQToken(appId));
    }

    public static Tencent createInstance(String appId, Context context) {
        // context is unused, and each call makes a new instance here, where the QQ SDK keeps one
        // for the app.
        return new Tencent(appId);
    }

    /**
     * Shows the sign-in dialog over the activity; the listener hears onComplete or onCancel on the
     * main thread.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        mAuthAgent.login(activity, scope, listener);
    }

    /**
     * The real SDK's answer to the QQ app's activity result. This sign-in never leaves for another
     * activity, so no result is ever its own: always false, and the listener is not called.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
