/*
 * Runs the chat lines ranking page, opened from row 1 of the home page's first fragment. One test
 * follows three things: the member-only dialog on a ranked row, the rating dialog that the first
 * search asks for, and the login page that the second search reaches. The other test repeats the
 * search path with no store app able to take the rating link.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat lines ranking, from the home's search row (IndexFourFragment), signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class VerbalTrickRankingFourListTest {

    private MainFourActivity main;
    private VerbalTrickRankingFourList ranking;

    @Before
    public void openRanking() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        IndexFourFragment index = (IndexFourFragment) main.findFragment(MainFragment.class).fragments[0];
        TestServer.waitUntil(() -> index.verbalTricks.size() > 1);
        FromLauncher.row(index.recyclerView, 1).findViewById(R.id.search_bar_root).performClick();
        ranking = FromLauncher.shown(main, VerbalTrickRankingFourList.class);
        // Waits for memberBean so the member-only taps in the tests run only after the ranking has
        // filled that field.
        TestServer.waitUntil(() -> ranking.memberBean != null);
    }

    @Test
    public void rankedWordsAreForMembersAndSearchNeedsARatingAndALogin() throws Exception {
        assertEquals(14, ranking.rankingAdapter.getItemCount());
        assertEquals("0|聊天开场|", FromLauncher.texts(FromLauncher.row(ranking.hotRecycler, 0)));

        // Row 0 is member-only here, so the tap opens a confirm dialog instead of the words. Its
        // positive button leads to OpenMemberFragment, which the test pops to get back to the
        // ranking.
        FromLauncher.row(ranking.hotRecycler, 0).performClick();
        Dialog member = ShadowDialog.getLatestDialog();
        assertEquals("仅限会员观看", ((TextView) member.findViewById(R.id.text_confirm)).getText().toString());
        member.findViewById(R.id.button_confirm_positive).performClick();
        FromLauncher.shown(main, OpenMemberFragment.class).pop();
        FromLauncher.settle();

        ranking.searchInput.setText("早安");
        ranking.helpText.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("小编制作不易，动动小手给个评价解锁话术", ((TextView) rate.findViewById(R.id.text_confirm)).getText().toString());
        rate.findViewById(R.id.button_confirm_negative).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // A second tap no longer asks for the rating and stops at the login: LoginFragment is
        // shown with a toast, and no result list is opened.
        ranking.helpText.performClick();
        FromLauncher.shown(main, LoginFragment.class);
        assertEquals("暂未登录,请登录后查询！", ShadowToast.getTextOfLatestToast());
        assertNull(main.findFragment(VerbalTrickListFragment.class));
    }

    @Test
    public void withoutAStoreAppTheRatingOpensNothingAndTheSearchGoesOn() throws Exception {
        // With checkActivities(true), Robolectric fails any started intent that no activity
        // resolves, so the market link finds no store. The test passes only if the next search tap
        // still reaches LoginFragment after that.
        shadowOf(main.getApplication()).checkActivities(true);
        ranking.searchInput.setText("早安");
        ranking.helpText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_negative).performClick();
        ranking.helpText.performClick();
        FromLauncher.shown(main, LoginFragment.class);
    }
}
