/*
 * Drives the profile screen end to end against the local server. setUp reaches the main screen
 * through Start.open and keeps its MainFragment and the MyFragment at fragments[3]. openProfile
 * signs in by SMS code, taps My's avatar, stops the main activity and builds
 * PersonInfoFourActivity from the intent it asked to start, then waits until the phone shows.
 * backToMain hands the finished profile's result code back and brings the main activity to the
 * front again. Each test acts on the profile: nickname and avatar, the float window, WeChat and QQ
 * binding, a token the server no longer knows with cache clearing, and logout.
 */
package com.quarato.loveassistant.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.Start;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.fragment.MainFragment;
import com.quarato.loveassistant.fragment.MyFragment;
import com.tencent.connect.auth.AuthDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.config.AppConstants;
import app.util.PrefsUtil;
import floatwindow.FloatWindowManager;

/**
 * Job 12, the profile (PersonInfoFourActivity, opened from the My tab's avatar): loading, the
 * nickname, the avatar upload, binding WeChat or QQ, clearing the cache, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoFourActivityTest {

    /**
     * Kept so the tests can stop and restart the main activity around the profile, as Android does
     * when one activity covers another.
     */
    private ActivityController<MainFourActivity> controller;
    private MainFourActivity activity;
    private MainFragment main;
    private MyFragment my;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        controller = Start.open();
        activity = controller.get();
        main = activity.findFragment(MainFragment.class);
        // fragments[3] is My; fragments[4] is the login page that the logout test expects back.
        my = (MyFragment) main.fragments[3];
    }

    /** Logs in, opens the profile as My's avatar does (the main screen stops) and waits for its load. */
    private ActivityController<PersonInfoFourActivity> openProfile(String phone) throws Exception {
        FromLauncher.signIn(activity, phone);
        my.avatarImage.performClick();
        // The start-for-result is only recorded; the test builds the profile itself from that
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The main screen is paused and stopped before the profile is built, matching the
        // lifecycle of an activity covered by a new one.
        controller.pause().stop();
        ActivityController<PersonInfoFourActivity> profile = Robolectric.buildActivity(PersonInfoFourActivity.class, intent).setup();
        // The profile's load counts as done once its phone text equals the phone that signed in.
        TestServer.waitUntil(() -> phone.equals(profile.get().phoneText.getText().toString()));
        return profile;
    }

    /** The finished profile hands its result to the main screen, which comes back to the front. */
    private void backToMain(ActivityController<PersonInfoFourActivity> profile) {
        // backToMain only follows a profile that finished itself; any other state fails here
        // first.
        assertTrue(profile.get().isFinishing());
        profile.pause();
        // The result comes back with the profile's own intent as the request and no data, carrying
        // whatever code the profile set.
        shadowOf(activity).receiveResult(profile.get().getIntent(), shadowOf(profile.get()).getResultCode(), null);
        // The main screen restarts and resumes before the profile is stopped and destroyed, the
        // order Android uses when going back.
        controller.restart().resume();
        profile.stop().destroy();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Fetches the whole body of a URL through the JVM's networking, outside the app, so a test can
     * check what the server itself holds.
     */
    private static byte[] read(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void theProfileLoadsAndSavesANewNicknameAndAvatar() throws Exception {
        // The test expects the nickname the server gives this phone to be 用户5678, ending in the
        // phone's last four digits.
        ActivityController<PersonInfoFourActivity> screen = openProfile("13900005678");
        PersonInfoFourActivity profile = screen.get();
        assertEquals("用户5678", profile.nicknameText.getText().toString());
        assertEquals("未绑定", profile.weixinText.getText().toString());
        assertEquals("未绑定", profile.qqText.getText().toString());

        // The name dialog's confirm changes only the shown text; nothing reaches the server until
        // 保存 is tapped.
        profile.findViewById(R.id.ll_person_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name_input)).setText("小明");
        dialog.findViewById(R.id.button_name_confirm).performClick();
        assertEquals("小明", profile.nicknameText.getText().toString());

        profile.findViewById(R.id.ll_person_avatar).performClick();
        // The avatar row asks for ACTION_PICK; the test answers it in place of a gallery app.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] picture = "a photo from the gallery".getBytes("UTF-8");
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Registering this stream makes the content resolver hand these exact bytes to the profile
        // when it opens the picked URI.
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(picture));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Read before saving, so that a changed portrait afterwards shows the save stored a new
        // one.
        String oldPortrait = (String) PrefsUtil.get(activity, AppConstants.KEY_PORTRAIT, "");

        profile.findViewById(R.id.tv_person_save).performClick();
        // Back is tapped only after the 修改成功 toast, so RESULT_OK is set once the save has
        // answered.
        TestServer.waitUntil(() -> "修改成功".equals(toast()));
        profile.findViewById(R.id.iv_person_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        backToMain(screen);

        // My loads the user again on its return: the new name, and the portrait is the uploaded photo
        TestServer.waitUntil(() -> "小明".equals(my.nameText.getText().toString()));
        // Downloading the new portrait URL must give back exactly the picked bytes, proving the
        // upload reached the server.
        String portrait = (String) PrefsUtil.get(activity, AppConstants.KEY_PORTRAIT, "");
        assertNotEquals(oldPortrait, portrait);
        assertArrayEquals(picture, read(portrait));
    }

    @Test
    public void theFloatWindowSwitchedOnHidesWhileTheAppIsInFrontAndShowsBehindIt() throws Exception {
        // Overlay permission is granted first so switching the float window on is not refused.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<PersonInfoFourActivity> screen = openProfile("13900002222");
        screen.get().floatIconImage.performClick();
        screen.get().findViewById(R.id.iv_person_back).performClick();
        backToMain(screen);
        // The float window lives past this activity; finally releases it so it cannot carry over
        // into other tests.
        try {
            // Hidden while the main screen is resumed; stopping the main screen must make it
            // visible.
            assertEquals(View.INVISIBLE, FloatWindowManager.get().getView().getVisibility());
            controller.pause().stop();
            assertEquals(View.VISIBLE, FloatWindowManager.get().getView().getVisibility());
        } finally {
            MainApplication.releaseFloatWindow();
        }
    }

    @Test
    public void qqBindsThroughTheSignInDialogAndWechatSaysItIsMissing() throws Exception {
        ActivityController<PersonInfoFourActivity> screen = openProfile("13900001111");
        PersonInfoFourActivity profile = screen.get();
        // Robolectric has no WeChat client, so the tap ends at the toast and the row stays 未绑定.
        profile.findViewById(R.id.ll_person_weixin).performClick();
        assertEquals("您还未安装微信客户端", toast());
        assertEquals("未绑定", profile.weixinText.getText().toString());

        profile.findViewById(R.id.ll_person_qq).performClick();
        // The QQ sign-in dialog shows asynchronously; on its page, child 1 takes the account and
        // child 2 submits.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthDialog);
        AuthDialog.SignInPage page = AuthDialog.getPage((AuthDialog) ShadowDialog.getLatestDialog());
        ((EditText) page.getChildAt(1)).setText("20002");
        page.getChildAt(2).performClick();
        // Binding is done once the QQ row reads 已绑定, after the server has answered.
        TestServer.waitUntil(() -> "已绑定".equals(profile.qqText.getText().toString()));
        assertEquals("绑定成功", toast());

        // the server bound QQ to this account: the profile opened again shows it
        PersonInfoFourActivity again = Robolectric.buildActivity(PersonInfoFourActivity.class, profile.getIntent()).setup().get();
        // A second profile built from the same intent loads afresh, so 已绑定 here can only come from
        // the server.
        TestServer.waitUntil(() -> "13900001111".equals(again.phoneText.getText().toString()));
        assertEquals("已绑定", again.qqText.getText().toString());
        assertEquals("未绑定", again.weixinText.getText().toString());
    }

    @Test
    public void aLoginTheServerForgotIsRefusedAndClearingTheCacheEmptiesIt() throws Exception {
        // a token the server no longer knows (it was restarted since)
        PrefsUtil.put(activity, AppConstants.TOKEN, "forgotten");
        // start() is the profile's public entry; the start-for-result it makes is captured and
        // built by hand.
        PersonInfoFourActivity.start(activity);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // 4096 bytes in the cache directory, so the shown size cannot be 0K before clearing.
        File junk = new File(activity.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        PersonInfoFourActivity profile = Robolectric.buildActivity(PersonInfoFourActivity.class, intent).setup().get();
        // The server rejects the token on load, so the toast shows and the phone stays empty.
        TestServer.waitUntil(() -> "未登录，请前往登录".equals(toast()));
        assertEquals("", profile.phoneText.getText().toString());
        assertNotEquals("0K", profile.cacheSizeText.getText().toString());
        // saving is refused as well, and nothing counts as changed
        int toasts = ShadowToast.shownToastCount();
        profile.findViewById(R.id.tv_person_save).performClick();
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("未登录，请前往登录", toast());
        // A refused save must not mark the result changed, so My would not reload on return.
        assertFalse(profile.resultChanged);

        profile.findViewById(R.id.ll_person_cache).performClick();
        // The negative button cancels: the file must still be there.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_negative).performClick();
        assertTrue(junk.exists());
        profile.findViewById(R.id.ll_person_cache).performClick();
        // The positive button clears: the toast, a 0K size and an empty cache directory all
        // follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_positive).performClick();
        assertEquals("清除成功", toast());
        assertEquals("0K", profile.cacheSizeText.getText().toString());
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void logoutOnTheProfileEndsTheLoginAndBringsTheLoginPageBack() throws Exception {
        ActivityController<PersonInfoFourActivity> screen = openProfile("13900003333");
        // Read before logout, so the server can be asked about this token afterwards.
        String token = (String) PrefsUtil.get(activity, AppConstants.TOKEN, "");
        screen.get().findViewById(R.id.tv_person_logout).performClick();
        TestServer.waitUntil(() -> screen.get().isFinishing());
        assertEquals("用户已注销", toast());
        // Logout finishes with result code 200, not RESULT_OK (-1).
        assertEquals(200, shadowOf(screen.get()).getResultCode());
        assertEquals("", PrefsUtil.get(activity, AppConstants.TOKEN, ""));
        // start() only returns the running server's address; its user/info answering 401 for the
        // old token shows the server ended the session too.
        assertTrue(new String(read(TestServer.start() + "api/user/info?token=" + token), "UTF-8").contains("\"code\":401"));

        backToMain(screen);
        // After the return, the login page (fragments[4]) must be showing and My hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.fragments[4].isHidden());
        assertTrue(my.isHidden());
    }
}
