/*
 * Robolectric tests of MainFragment's bottom bar and its five page slots, opened through
 * Start.open() with the test server running. assertShown idles the main looper and then checks
 * that the given slot is the only visible one. For a guest, the fourth bar item shows slot 4, the
 * login page; once FromLauncher.signIn has run, it shows slot 3, the My page. Back is pressed only
 * once in these tests.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.Start;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2, the main tabs: the bottom bar's four tabs, the login page in slot 4 while no one is
 * logged in, and back on the main screen (pressed once only: twice calls System.exit).
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private MainFourActivity activity;
    private MainFragment main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        activity = Start.open().get();
        main = activity.findFragment(MainFragment.class);
    }

    /** Which of the five pages is shown; the others must be hidden. */
    private void assertShown(int slot) {
        // Idling first lets fragment transactions from the last click take effect before
        // isHidden() is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < main.fragments.length; i++) {
            assertEquals("slot " + i, i != slot, main.fragments[i].isHidden());
        }
    }

    @Test
    public void eachTabShowsItsPageAndMyShowsTheLoginPageUntilLoggedIn() throws Exception {
        String[] titles = {"首页", "我听", "发现", "我的"};
        for (int i = 0; i < titles.length; i++) {
            // The second child of each bar item holds its title.
            assertEquals(titles[i], ((TextView) ((ViewGroup) main.bottomBar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertShown(0);
        main.bottomBar.getChildAt(1).performClick();
        assertShown(1);
        main.bottomBar.getChildAt(2).performClick();
        assertShown(2);
        main.bottomBar.getChildAt(3).performClick();
        // With no one logged in, the My item shows slot 4 instead of slot 3.
        assertShown(4);

        FromLauncher.signIn(activity, "13600001357");
        // Signing in switches to the My page by itself, with no further tap.
        assertShown(3);
        main.bottomBar.getChildAt(0).performClick();
        assertShown(0);
        main.bottomBar.getChildAt(3).performClick();
        assertShown(3);
    }

    @Test
    public void backOnceAsksToPressAgain() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A single press only shows the toast; the activity keeps running and the home stays
        // shown.
        assertFalse(activity.isFinishing());
        assertShown(0);
    }
}
