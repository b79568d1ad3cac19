/*
 * Checks the app's start on first and later launches: MainApplication, the launcher
 * SplashFourActivity and its privacy dialog, the agreement and policy pages in WebFourActivity,
 * and MainFourActivity with home rows from the server. setUp clears SdkBuilder's base URL so each
 * test can see the app set it; tearDown releases any float window and puts the earlier URL back
 * only if the app left it unset. The first test agrees and follows into the main screen, the
 * second opens both links without agreeing, and the third primes the stored preferences and reruns
 * the application's onCreate.
 */
package com.quarato.loveassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.fragment.MainFragment;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConstants;
import app.util.PrefsUtil;
import floatwindow.FloatWindowManager;
import sdk.SdkBuilder;

/**
 * Job 1, the start: MainApplication, the launcher SplashFourActivity with its privacy dialog, whose
 * links open WebFourActivity, then MainFourActivity with MainFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFourActivityTest {

    /**
     * Saved so tearDown can restore the address other tests rely on when a test never lets the app
     * set it, as the links test does.
     */
    private String baseUrlBefore;

    @Before
    public void setUp() {
        TestServer.start();
        // a new process: the server's address is not set until the app sets it
        baseUrlBefore = SdkBuilder.getBaseUrl();
        SdkBuilder.with(RuntimeEnvironment.getApplication()).setBaseUrl(null);
    }

    @After
    public void tearDown() {
        MainApplication.releaseFloatWindow();
        // Restores only a null URL; one the app set itself is left as it is.
        if (SdkBuilder.getBaseUrl() == null) {
            SdkBuilder.with(RuntimeEnvironment.getApplication()).setBaseUrl(baseUrlBefore);
        }
    }

    @Test
    public void firstStartAgreesToPrivacyAndOpensTheMainScreen() throws Exception {
        // On a first start, setup() leaves the privacy dialog showing as the latest dialog.
        SplashFourActivity splash = Robolectric.buildActivity(SplashFourActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.title_confirm)).getText().toString());

        // Agreeing must finish the splash and set the SDK's base URL to AppConstants.BASE_URL plus
        // "api/".
        dialog.findViewById(R.id.button_confirm_positive).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(AppConstants.BASE_URL + "api/", SdkBuilder.getBaseUrl());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainFourActivity.class.getName(), next.getComponent().getClassName());

        MainFragment main = Robolectric.buildActivity(MainFourActivity.class, next).setup().get().findFragment(MainFragment.class);
        IndexFourFragment index = (IndexFourFragment) main.fragments[0];
        // Rows arrive from the server asynchronously; waitUntil runs the main looper until the
        // list fills.
        TestServer.waitUntil(() -> !index.verbalTricks.isEmpty());
        // Four tabs, home shown; fragments[3] (My) and fragments[4] (login) stay hidden until
        // their tab is tapped.
        assertEquals(4, main.bottomBar.getChildCount());
        assertFalse(index.isHidden());
        assertTrue(main.fragments[3].isHidden());
        assertTrue(main.fragments[4].isHidden());
        // the home rows come from the server's index/info: its three recommended FMs
        int fms = 0;
        // ViewType 7 marks an FM row; exactly three are expected.
        for (VerbalTrickItemBean row : index.verbalTricks) {
            if (row.ViewType == 7) {
                fms++;
            }
        }
        assertEquals(3, fms);
        // The adapter must show every row, no more and no fewer.
        assertEquals(index.verbalTricks.size(), index.adapter.getItemCount());
    }

    @Test
    public void theDialogsLinksOpenTheAgreementAndThePrivacyPolicy() {
        SplashFourActivity splash = Robolectric.buildActivity(SplashFourActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm);
        Spanned text = (Spanned) message.getText();
        // The message holds exactly two clickable spans: first the agreement, then the privacy
        // policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Calling onClick directly skips touch dispatch; the start it makes is read from the
        // shadow.
        links[0].onClick(message);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra(WebFourActivity.KEY_TITLE));
        assertTrue(agreement.getStringExtra(WebFourActivity.KEY_URL).endsWith("/agreement.html"));
        links[1].onClick(message);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra(WebFourActivity.KEY_TITLE));
        assertTrue(privacy.getStringExtra(WebFourActivity.KEY_URL).endsWith("/privacy.html"));
        // Following links must not finish the splash, since the dialog still waits for an answer.
        assertFalse(splash.isFinishing());

        WebFourActivity page = Robolectric.buildActivity(WebFourActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());
        // The WebView's shadow records the last loaded URL, which must be the one passed in the
        // extra.
        assertEquals(privacy.getStringExtra(WebFourActivity.KEY_URL), shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.iv_web_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() {
        // Rerunning onCreate after priming preferences acts like a new process after an earlier
        // agreement.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // privacy agreed and the float window switched on in an earlier run; then the process starts
        PrefsUtil.put(app, AppConstants.KEY_IS_FIRST_OPEN, false);
        PrefsUtil.put(app, AppConstants.KEY_SHOW_FLOAT_WINDOW, true);
        app.onCreate();
        // Without any dialog the base URL is set at start, and the float window exists because the
        // stored switch is on.
        assertEquals(AppConstants.BASE_URL + "api/", SdkBuilder.getBaseUrl());
        assertNotNull(FloatWindowManager.get());

        SplashFourActivity splash = Robolectric.buildActivity(SplashFourActivity.class).setup().get();
        // No dialog at all: the splash finishes and starts the main screen directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
        assertEquals(MainFourActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
