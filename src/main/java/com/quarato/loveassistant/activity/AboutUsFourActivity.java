/*
 * Shows the app version, a privacy policy entry and the tutor WeChat ID saved in preferences under
 * TUTOR_WECHAT.
 */
package com.quarato.loveassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quarato.loveassistant.R;

import app.config.AppConstants;
import app.ui.handler.BackClickListener;
import app.ui.handler.PrivacyPolicyClickListener;
import app.ui.handler.WechatCopyClickListener;
import app.util.PrefsUtil;
import version.VersionUtil;

/**
 * 关于我们：版本号、隐私政策、导师微信（点击复制）
 */
public class AboutUsFourActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsFourActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        findViewById(R.id.iv_about_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.ll_about_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // Read once on create with an empty-string default, so a missing ID shows blank and the
        // copy listener gets that same string. A later change to the preference is not seen until
        // the page is opened again.
        String wechatId = (String) PrefsUtil.get(this, AppConstants.TUTOR_WECHAT, "");
        TextView wechatText = findViewById(R.id.tv_about_wechat);
        wechatText.setText(wechatId);
        findViewById(R.id.ll_about_wechat).setOnClickListener(new WechatCopyClickListener(this, wechatId));

        TextView versionText = findViewById(R.id.tv_about_version);
        // The label is the fixed prefix followed by whatever VersionUtil returns for this context.
        versionText.setText("版本 " + VersionUtil.getVersionName(this));
    }
}
