package com.tencent.connect.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import login.ConsumeLongClickListener;
import login.LoadUrlRunnable;
import login.PwdClearDismissListener;

/**
 * Stand-in for the QQ SDK's sign-in dialog (com.tencent.connect.auth, not served by any registry
 * here). The real one shows QQ's sign-in web page; that service can't be reached from here, so
 * this is a plain dialog: a field for a QQ number or nickname and a 登录 button. The button
 * completes the sign-in with what was entered, without any network: openid is made from the app
 * id and the entry (the same entry always gives the same openid), access_token is new each time,
 * expires_in is 90 days. Cancelling the dialog (back) calls onCancel.
 */
public class AuthDialog extends Dialog {

    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 60 * 60;

    private final String mUrl;
    private final IUiListener mListener;
    private final QQToken mToken;
    private final PageClient mPageClient;
    private SignInPage mPage;

    /**
     * @param action "action_login"
     * @param url    the authorize address, with the app id (client_id) and scope
     */
    public AuthDialog(Activity activity, String action, String url, IUiListener listener, QQToken token) {
        super(activity);
        mUrl = url;
        mListener = listener;
        mToken = token;
        mPageClient = new PageClient(this);
        setOnCancelListener(new CancelListener(listener));
        setOnDismissListener(new PwdClearDismissListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("QQ登录");
        mPage = new SignInPage(getContext());
        mPage.mLoginButton.setOnClickListener(mPageClient);
        mPage.setOnLongClickListener(new ConsumeLongClickListener(this));
        setContentView(mPage);
        mPage.post(new LoadUrlRunnable(mPageClient));
    }

    public static SignInPage getPage(AuthDialog dialog) {
        return dialog.mPage;
    }

    public static String getUrl(AuthDialog dialog) {
        return dialog.mUrl;
    }

    private void completeLogin() {
        String account = mPage.getAccount();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(getContext(), "请输入QQ号或昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The openid is a name-based UUID (MD5) of "appId:account", printed as 32 uppercase hex
        // digits, so the same app and entry always give the same openid. The real openid is issued
        // by QQ's server.
        String key = mToken.getAppId() + ":" + account;
        String openId = hex(UUID.nameUUIDFromBytes(key.getBytes(Charset.forName("UTF-8"))));
        Map<String, Object> values = new HashMap<>();
        values.put("openid", openId);
        values.put("access_token", hex(UUID.randomUUID()));
        values.put("expires_in", EXPIRES_IN_SECONDS);
        dismiss();
        mListener.onComplete(new JSONObject(values));
    }

    private static String hex(UUID uuid) {
        return uuid.toString().replace("-", "").toUpperCase();
    }

    /**
     * Takes what happens on the sign-in page to the dialog: in the real SDK the page's web client
     * (login/'s SslProceedClickListener and SslCancelClickListener answer its certificate
     * prompts, which a form never raises); here the 登录 button's listener.
     */
    public static class PageClient implements View.OnClickListener {

        public final AuthDialog dialog;

        public PageClient(AuthDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.completeLogin();
        }
    }

    /**
     * The sign-in page: a web page in the real SDK, a form here. loadUrl (run by login/'s
     * LoadUrlRunnable) shows the form for an authorize address.
     */
    public static class SignInPage extends LinearLayout {

        private final TextView mPromptText;
        private final EditText mAccountEdit;
        private final Button mLoginButton;

        public SignInPage(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            mPromptText = new TextView(context);
            mAccountEdit = new EditText(context);
            mAccountEdit.setSingleLine();
            mAccountEdit.setHint("QQ号或昵称");
            mLoginButton = new Button(context);
            mLoginButton.setText("登录");
            addView(mPromptText);
            addView(mAccountEdit);
            addView(mLoginButton);
        }

        /** Shows which app asks to sign in, and an empty field. */
        public void loadUrl(String url) {
            String appId = Uri.parse(url).getQueryParameter("client_id");
            mPromptText.setText("应用 " + appId + " 请求使用你的QQ账号登录。"
                    + "此处连不上QQ，填入QQ号或昵称即以此登录。");
            mAccountEdit.setText("");
        }

        public String getAccount() {
            return mAccountEdit.getText().toString().trim();
        }
    }

    private static class CancelListener implements DialogInterface.OnCancelListener {

        private final IUiListener listener;

        CancelListener(IUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onCancel();
        }
    }
}
