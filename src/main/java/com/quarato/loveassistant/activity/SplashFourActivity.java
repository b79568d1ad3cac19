/*
 * Launch screen. While the first-open flag is unset or true, it shows a non-cancelable agreement
 * dialog handled by SplashCallback; otherwise it goes straight to MainFourActivity. initSdk holds
 * the SDK setup that waits for that consent.
 */
package com.quarato.loveassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;

import app.config.AppConstants;
import app.ui.dialog.ConfirmDialog;
import app.ui.handler.SplashCallback;
import app.util.PrefsUtil;
import sdk.SdkBuilder;

/**
 * 启动页：首次打开先请用户阅读《用户协议》和《隐私政策》（SplashCallback 处理），之后直接进入主界面
 */
public class SplashFourActivity extends AppCompatActivity {

    private static final String PRIVACY_TEXT = "欢迎使用恋爱助手！我们非常重视您的个人信息和隐私保护。"
            + "在您使用之前，请仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意全部条款。";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Defaults to true, so a fresh install with no stored flag takes the dialog path.
        boolean isFirstOpen = (boolean) PrefsUtil.get(this, AppConstants.KEY_IS_FIRST_OPEN, true);
        if (isFirstOpen) {
            ConfirmDialog dialog = new ConfirmDialog(this, PRIVACY_TEXT, new SplashCallback(this));
            dialog.setTitle("用户协议和隐私政策");
            dialog.setPositiveText("同意");
            // Not cancelable, so back cannot dismiss the dialog and the user has to answer it.
            dialog.setCancelable(false);
        } else {
            startActivity(new Intent(this, MainFourActivity.class));
            // Finishing removes the splash, so back from the main screen does not return here.
            finish();
        }
    }

    /**
     * 用户同意隐私政策后初始化 SDK（首次打开时 MainApplication 没有初始化）
     */
    public void initSdk() {
        SdkBuilder.with(getApplicationContext())
                .setActivity(this)
                .setBaseUrl(AppConstants.BASE_URL + "api/")
                .setWxAppId("YOUR_WX_APP_ID")
                .setWxAppSecret("YOUR_WX_APP_SECRET")
                .init();
    }
}
