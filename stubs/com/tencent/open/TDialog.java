package com.tencent.open;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the QQ SDK's TDialog (com.tencent.open, not served by any registry here). The real
 * one shows a web page; LoginDialogTask opens it on QQ's download page when the secure library
 * could not load. No page can load here, so it shows the address as text. The stand-in's
 * JniInterface always loads, so the sign-in never comes this way.
 */
public class TDialog extends Dialog {

    private final String mUrl;

    /**
     * listener and token are ignored here, so closing this dialog reports nothing; the real
     * TDialog reports through its listener.
     */
    public TDialog(Activity activity, String action, String url, IUiListener listener, QQToken token) {
        super(activity);
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("QQ登录");
        TextView text = new TextView(getContext());
        text.setText("无法加载QQ登录组件，请安装手机QQ：" + mUrl);
        setContentView(text);
    }
}
