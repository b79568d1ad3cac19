/*
 * Robolectric tests of the login page in MainFragment's slot 4 and the My page in slot 3, opened
 * through Start.open() and a click on the fourth bottom-bar item. The tests fill the phone and
 * code fields, tap the send, login and third-party buttons, and wait on the latest toast for the
 * server's answers. The token saved through PrefsUtil tells whether a login took. Idling the main
 * looper for a set duration moves the send-code countdown on without real waiting. Logging in
 * hides the login page and shows the My page, and logging out reverses that.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.Start;
import com.quarato.loveassistant.TestServer;
import com.tencent.connect.auth.AuthDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.AppConstants;
import app.util.PrefsUtil;

/**
 * Job 11, login on the My tab's login page: SMS code with its countdown and SMS login, WeChat
 * (no WeChat app here), QQ through the QQ sign-in dialog, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private MainFourActivity activity;
    private MainFragment main;
    private LoginFragment login;
    private MyFragment my;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Start.open().get();
        main = activity.findFragment(MainFragment.class);
        // Slot 4 holds the login page and slot 3 the My page; the fourth bottom-bar item shows one
        // or the other.
        login = (LoginFragment) main.fragments[4];
        my = (MyFragment) main.fragments[3];
        // Bottom-bar child 3 is the My item; idling lets the page switch it starts take effect.
        main.bottomBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty string means no token is saved, which is the logged-out state.
     */
    private String token() {
        return (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
    }

    @Test
    public void smsCodeCountsDownAndOnlyTheRightCodeLogsIn() throws Exception {
        // Ten digits fail the page's own length check before any request is sent.
        login.mPhoneEdit.setText("1380000123");
        login.mSendCodeText.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // eleven characters pass the page's check; the server refuses what is not a phone number
        login.mPhoneEdit.setText("1380000123a");
        login.mSendCodeText.performClick();
        TestServer.waitUntil(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.mSendCodeText.isEnabled());

        login.mPhoneEdit.setText("13800001234");
        // FromLauncher.smsCode is used here to request a code for this number and obtain it for
        // the correct login later on.
        String code = FromLauncher.smsCode(login.mSendCodeText, "13800001234");
        TestServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.mSendCodeText.isEnabled());
        assertEquals("60s后重新获取", login.mSendCodeText.getText().toString());
        // Thirty seconds of main-looper time take the 60-second countdown down to 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", login.mSendCodeText.getText().toString());

        login.mButtonLogin.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a wrong code that cannot equal the real one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        login.mCodeEdit.setText(code.equals("000000") ? "111111" : "000000");
        login.mButtonLogin.performClick();
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
        assertFalse(login.isHidden());

        // Another 30 seconds end the countdown, which re-enables the button with its retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(login.mSendCodeText.isEnabled());
        assertEquals("重新获取验证码", login.mSendCodeText.getText().toString());

        login.mCodeEdit.setText(code);
        login.mButtonLogin.performClick();
        TestServer.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(token().isEmpty());
        TestServer.waitUntil(() -> "用户1234".equals(my.nameText.getText().toString()));
        assertTrue(login.isHidden());
        assertFalse(my.isHidden());
    }

    @Test
    public void wechatSaysItIsMissingQqLogsInAndLogoutBringsTheLoginPageBack() throws Exception {
        // With no WeChat app installed, the page only shows a toast and stays on screen.
        login.mWechatLoginText.performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isHidden());

        login.mQqLoginText.performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthDialog);
        // The QQ sign-in page's second child is the id field and its third the submit button.
        AuthDialog.SignInPage page = AuthDialog.getPage((AuthDialog) ShadowDialog.getLatestDialog());
        ((EditText) page.getChildAt(1)).setText("10001");
        page.getChildAt(2).performClick();
        TestServer.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitUntil(() -> "QQ用户".equals(my.nameText.getText().toString()));
        assertTrue(login.isHidden());
        String qqToken = token();
        assertFalse(qqToken.isEmpty());

        // Logging out clears the token and brings the login page back in place of the My page.
        my.logoutText.performClick();
        TestServer.waitUntil(() -> "账号已退出".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", token());
        assertFalse(login.isHidden());
        assertTrue(my.isHidden());
    }
}
