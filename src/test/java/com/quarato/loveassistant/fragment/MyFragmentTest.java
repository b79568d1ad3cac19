/*
 * Tests the My tab, the profile screen it opens and the About screen for a signed-in user who is
 * not a member. setUp keeps the MainFourActivity controller so the float window test can send the
 * app to the background and bring it back. openProfile taps My's avatar, checks the started intent
 * and builds PersonInfoFourActivity from it, because Robolectric only records started activities
 * and does not launch them. tearDown releases the float window, so a window enabled in one test
 * does not carry over to the next.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.Start;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.activity.AboutUsFourActivity;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;
import com.quarato.loveassistant.activity.WebFourActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.config.AppConstants;
import app.util.PrefsUtil;
import floatwindow.FloatWindowManager;

/**
 * Job 10, the My tab: MyFragment with the user, the VIP state and the entries, AboutUsFourActivity
 * and the float window switch (on the profile screen that My opens).
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Kept so the float window test can pause, stop, restart and resume the main screen.
     */
    private ActivityController<MainFourActivity> controller;
    private MainFourActivity activity;
    private MyFragment my;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        controller = Start.open();
        activity = controller.get();
        MainFragment main = activity.findFragment(MainFragment.class);
        FromLauncher.signIn(activity, "13700002468");
        my = (MyFragment) main.fragments[3];
        // The expected name ends with the last four digits of the number used to sign in; the wait
        // holds until My has loaded the user.
        TestServer.waitUntil(() -> "用户2468".equals(my.nameText.getText().toString()));
    }

    @After
    public void tearDown() {
        MainApplication.releaseFloatWindow();
    }

    /** The profile screen, opened as My's avatar opens it. */
    private ActivityController<PersonInfoFourActivity> openProfile() {
        my.avatarImage.performClick();
        // The avatar starts the profile for a result, so the plain next started activity would not
        // find it.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PersonInfoFourActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume.
        return Robolectric.buildActivity(PersonInfoFourActivity.class, intent).setup();
    }

    @Test
    public void myShowsTheUserWithoutVipAndItsEntriesOpenTheirScreens() throws Exception {
        // no one is a member on the server
        assertEquals(View.GONE, my.vipIcon.getVisibility());
        assertEquals(View.GONE, my.subtitleText.getVisibility());
        // The default of -1 tells a stored 0 apart from a key that was never written.
        assertEquals(0, PrefsUtil.get(activity, AppConstants.KEY_VIP, -1));

        // Only the intent check inside openProfile is used here.
        openProfile();
        my.activationLayout.performClick();
        // Idling the main looper runs the fragment start the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findFragment(ActivationCodeFourFragment.class));

        // the tutor's WeChat id came with the home page (index/info)
        my.copyWechatLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.text_confirm)).getText().toString().endsWith("lianai_kefu01"));
        // The positive button is what copies the id to the clipboard.
        dialog.findViewById(R.id.button_confirm_positive).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lianai_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutUsShowsTheVersionAndTheTutorsWechatAndOpensThePrivacyPolicy() {
        PersonInfoFourActivity profile = openProfile().get();
        profile.findViewById(R.id.ll_person_about).performClick();
        // About is a plain start, unlike the profile, which is started for a result.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        AboutUsFourActivity about = Robolectric.buildActivity(AboutUsFourActivity.class, intent).setup().get();
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        assertEquals("lianai_kefu01", ((TextView) about.findViewById(R.id.tv_about_wechat)).getText().toString());

        about.findViewById(R.id.ll_about_wechat).performClick();
        // The About row shows the same copy dialog as My's row, and its positive button copies the
        // same id.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_positive).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lianai_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        about.findViewById(R.id.ll_about_privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebFourActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page opens in WebFourActivity with its title passed as an extra.
        assertEquals("隐私政策", privacy.getStringExtra(WebFourActivity.KEY_TITLE));

        about.findViewById(R.id.iv_about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theFloatWindowSwitchAsksForTheOverlayPermissionThenShowsTheWindowInTheBackground() {
        // The main screen is put in the background before the profile opens, as it would be when
        // another activity covers it.
        controller.pause().stop();
        ActivityController<PersonInfoFourActivity> profile = openProfile();
        // Without overlay permission the switch only sends the user to the system settings screen,
        // and the stored switch stays off.
        ShadowSettings.setCanDrawOverlays(false);
        profile.get().floatIconImage.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(profile.get()).getNextStartedActivity().getAction());
        assertFalse((Boolean) PrefsUtil.get(activity, AppConstants.KEY_FLOAT_ICON_ENABLED, false));

        // With permission granted, the same tap turns the stored switch on.
        ShadowSettings.setCanDrawOverlays(true);
        profile.get().floatIconImage.performClick();
        assertTrue((Boolean) PrefsUtil.get(activity, AppConstants.KEY_FLOAT_ICON_ENABLED, false));
        profile.pause().stop().destroy();
        // The window outlives the profile screen once the switch is on.
        assertNotNull(FloatWindowManager.get());
        // the window hides while the app is in front and shows while it is in the background
        controller.restart().resume();
        assertEquals(View.INVISIBLE, FloatWindowManager.get().getView().getVisibility());
        controller.pause().stop();
        assertEquals(View.VISIBLE, FloatWindowManager.get().getView().getVisibility());

        profile = openProfile();
        // A second tap on the switch turns it off, and closing the profile then removes the
        // window.
        profile.get().floatIconImage.performClick();
        assertFalse((Boolean) PrefsUtil.get(activity, AppConstants.KEY_FLOAT_ICON_ENABLED, false));
        profile.pause().stop().destroy();
        assertNull(FloatWindowManager.get());
    }
}
