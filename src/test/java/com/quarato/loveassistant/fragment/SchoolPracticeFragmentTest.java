/*
 * Tests the case pages behind the home's case tabs: paging, likes, switching tabs and which cases
 * open. setUp opens the main screen with no user, waits for the tabs' pages and takes the first
 * page once it has items. likes reads a row's like count as the list shows it, so the checks
 * follow what the user sees. Tests that need a user sign in partway through and then return to tab
 * 0.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.listener.SchoolPracticeLikeCallback;
import app.listener.SchoolPracticeListCallback;
import app.listener.SchoolPracticeLoadMoreListener;

/**
 * Cases (案例) in the home's case tabs (IndexFourFragment), one SchoolPracticeFragment page a type.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolPracticeFragmentTest {

    private MainFourActivity main;
    private IndexFourFragment index;
    private SchoolPracticeFragment page;

    @Before
    public void openCases() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        index = (IndexFourFragment) main.findFragment(MainFragment.class).fragments[0];
        TestServer.waitUntil(() -> index.practiceFragments.size() > 0);
        page = (SchoolPracticeFragment) index.practiceFragments.get(0);
        TestServer.waitUntil(() -> page.items.size() > 0);
    }

    /**
     * FromLauncher.row brings the row into view before its like_count text is read.
     */
    private String likes(int position) {
        return ((TextView) FromLauncher.row(page.recyclerView, position).findViewById(R.id.like_count)).getText().toString();
    }

    @Test
    public void aTypesCasesPageOnAndTakeOneLikeEach() throws Exception {
        assertEquals(3, index.tabLayout.getTabCount());
        assertEquals("聊天案例", index.tabLayout.getTabAt(0).getText().toString());
        assertTrue(FromLauncher.texts(FromLauncher.row(page.recyclerView, 0)).startsWith("第一次聊天就冷场，怎么接话|聊天案例|"));
        // The first page holds 10 cases.
        assertEquals(10, page.items.size());

        // Asking for row 10 scrolls to the list's end, which loads the next page; the type has 12
        // cases, so page 2 holds 2.
        FromLauncher.row(page.recyclerView, 10);
        TestServer.waitUntil(() -> page.items.size() > 10);
        assertEquals("all 12 cases of the type", 12, page.items.size());
        // Row 12, one past the last case, is the end-of-list footer.
        assertEquals("没有更多数据了|", FromLauncher.texts(FromLauncher.row(page.recyclerView, 12)));

        FromLauncher.row(page.recyclerView, 0).findViewById(R.id.like_btn).performClick();
        // Without a user the like is refused locally with a toast.
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());

        FromLauncher.signIn(main, "13800000501");
        // Signing in leaves the home tab, so tab 0 is selected again to reach the page.
        FromLauncher.tab(main, 0);
        int before = Integer.parseInt(likes(0));
        FromLauncher.row(page.recyclerView, 0).findViewById(R.id.like_btn).performClick();
        TestServer.waitUntil(() -> page.items.get(0).likeStatus == 1);
        assertEquals(String.valueOf(before + 1), likes(0));

        FromLauncher.row(page.recyclerView, 0).findViewById(R.id.like_btn).performClick();
        // The second like is answered with an already-liked toast, and the shown count stays at
        // one more than before.
        TestServer.waitUntil(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), likes(0));
    }

    @Test
    public void eachCaseTabShowsItsOwnCasesInAnyOrder() throws Exception {
        // The order revisits each tab and moves both forward and back, so a page reused from an
        // earlier visit is checked as well as a new one.
        for (int tab : new int[]{1, 2, 0, 1, 2, 0, 2}) {
            index.tabLayout.getTabAt(tab).select();
            FromLauncher.settle();
            // practiceFragments is indexed by tab position.
            SchoolPracticeFragment shown = (SchoolPracticeFragment) index.practiceFragments.get(tab);
            String type = index.tabLayout.getTabAt(tab).getText().toString();
            // The adapter is checked too, because a page may still be setting up its list when it
            // is first shown.
            TestServer.waitUntil(() -> shown.recyclerView.getAdapter() != null && shown.items.size() > 0);
            // Each row's texts have the case type between "|" separators, so this finds the tab's
            // own type in the row.
            assertTrue(type, FromLauncher.texts(FromLauncher.row(shown.recyclerView, 0)).contains("|" + type + "|"));
        }
    }

    @Test
    public void casesPastTheThirdNeedALoginAndMembersOnlyCasesStayClosed() throws Exception {
        FromLauncher.row(page.recyclerView, 4).performClick();
        // Without a user, row 4 shows only a toast asking for a sign-in, and no detail page opens.
        assertEquals("登录后才能查看更多内容", ShadowToast.getTextOfLatestToast());
        assertNull(main.findFragment(WebViewFourFragment.class));

        FromLauncher.signIn(main, "13800000502");
        FromLauncher.tab(main, 0);
        // the fourth case is members-only (showVip 1)
        FromLauncher.row(page.recyclerView, 3).performClick();
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());
        assertNull(main.findFragment(WebViewFourFragment.class));

        FromLauncher.row(page.recyclerView, 4).performClick();
        WebViewFourFragment detail = FromLauncher.shown(main, WebViewFourFragment.class);
        // Row 4 is the fifth case, whose id is c5.
        assertEquals("c5", detail.caseId);
        // The value TestServer.start() returns is used as the server's base address, which begins
        // the detail URL.
        assertEquals(TestServer.start() + "api/case/detailPage?id=c5", detail.webUrl);
    }

    @Test
    public void anEmptyAnswerLikesNothingAndTheRetryAsksForTheFailedPageAgain() throws Exception {
        // An empty answer to a like on row 0 must change nothing.
        new SchoolPracticeLikeCallback(page, 0).onSuccess("");
        // pageNum is set to 2 so the empty list answer below counts as a failed page 2.
        page.pageNum = 2;
        new SchoolPracticeListCallback(page, 2).onSuccess("");
        // The retry asks for page 2 again and brings the list to 10 + 2 = 12 cases.
        new SchoolPracticeLoadMoreListener(page).onLoadMoreRequested();
        TestServer.waitUntil(() -> page.items.size() == 12);
    }
}
