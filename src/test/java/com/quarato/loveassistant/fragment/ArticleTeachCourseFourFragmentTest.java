/*
 * Robolectric tests that open the main screen against the test server, start the article list, the
 * practice page and the article-teaching page on it, and check what each one lists once the server
 * has answered. Each test starts a page with main.start and finds it with FromLauncher.shown. It
 * then polls with TestServer.waitUntil, because the lists fill in only after the page is up. Rows
 * are reached through FromLauncher.row and read through FromLauncher.texts.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import app.listener.ArticleLikeListener;
import app.util.PrefsUtil;

/**
 * The article and practice pages. Nothing in the app starts them, so they are started on the main
 * screen the way the app starts its pages (SupportActivity.start).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTeachCourseFourFragmentTest {

    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        // TestServer.start runs before every test so the pages have a server to ask, and its
        // result is also the prefix of the expected article address below.
        TestServer.start();
        main = FromLauncher.openMain();
    }

    @Test
    public void articlesAreListedAndCachedAndMembersOnlyOnesStayClosed() throws Exception {
        main.start(ArticleTeachCourseFourFragment.newInstance());
        ArticleTeachCourseFourFragment articles = FromLauncher.shown(main, ArticleTeachCourseFourFragment.class);
        // The list fills from the server's answer after the page starts, so the test polls until
        // at least one item has arrived.
        TestServer.waitUntil(() -> articles.itemList.size() > 0);

        // Row 0 is the guide picture, row 1 the title, and rows 2 to 11 the ten articles, so row 2
        // is the first article.
        assertEquals("guide picture, title and ten articles", 12, articles.listAdapter.getItemCount());
        assertTrue(FromLauncher.texts(FromLauncher.row(articles.recyclerView, 2)).startsWith("第一次聊天就冷场，怎么接话|聊天案例|"));
        // The list answer is stored under HOME_CACHE_KEY, so the saved text must hold the first
        // article's title.
        assertTrue(((String) PrefsUtil.get(main, AppConstants.HOME_CACHE_KEY, "")).contains("第一次聊天就冷场"));

        // A like while signed out only raises the sign-in toast.
        FromLauncher.row(articles.recyclerView, 2).findViewById(R.id.home_single_item_like_layout).performClick();
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        // The like callback is called directly with an empty answer, and the test carries on, so
        // the call must not throw.
        new ArticleLikeListener(articles, 2).onSuccess("");

        // the fourth article is members-only (showVip 1)
        FromLauncher.row(articles.recyclerView, 5).performClick();
        FromLauncher.settle();
        // Rows 2, 3, 4 and 5 are the first four articles. A non-member's tap on row 5 is refused
        // with a toast, and no WebViewFourFragment is shown.
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());
        assertNull(main.findFragment(WebViewFourFragment.class));

        FromLauncher.row(articles.recyclerView, 2).performClick();
        WebViewFourFragment detail = FromLauncher.shown(main, WebViewFourFragment.class);
        // The article page's address is the server base plus the case detail path for id c1.
        assertEquals(TestServer.start() + "api/case/detailPage?id=c1", detail.webUrl);
    }

    @Test
    public void practiceAndArticleTabsListTheCasesOfTheirType() throws Exception {
        main.start(PracticeFragment.newInstance());
        PracticeFragment practice = FromLauncher.shown(main, PracticeFragment.class);
        // The tabs exist only after the type list arrives, so the test waits for pagerAdapter
        // rather than for the page.
        TestServer.waitUntil(() -> practice.pagerAdapter != null);
        assertEquals(3, practice.tabLayout.getTabCount());
        assertEquals("约会案例", practice.tabLayout.getTabAt(1).getText().toString());
        // fragments.get(0) is the first tab's page, which lists only 聊天案例 cases.
        SchoolPracticeFragment chats = (SchoolPracticeFragment) practice.fragments.get(0);
        TestServer.waitUntil(() -> chats.items.size() > 0);
        assertEquals("聊天案例", chats.items.get(0).type);

        main.start(ArticleTeachFragment.newInstance());
        ArticleTeachFragment teach = FromLauncher.shown(main, ArticleTeachFragment.class);
        TestServer.waitUntil(() -> teach.pagerAdapter != null);
        assertEquals("an all tab and the three types", 4, teach.tabLayout.getTabCount());
        // The teaching page keeps its grid icon hidden.
        assertEquals(View.GONE, teach.gridIcon.getVisibility());
        SchoolPracticeFragment all = (SchoolPracticeFragment) teach.fragments.get(0);
        TestServer.waitUntil(() -> all.items.size() > 0);
        // Asking for the row at index items.size(), one past the last case, brings the load-more
        // footer into view, which asks for the next page.
        FromLauncher.row(all.recyclerView, all.items.size());
        TestServer.waitUntil(() -> all.items.size() > 10);
        // Once more than ten cases have come in, the all tab holds 18, and the last one (index 17)
        // is a 挽回案例 case.
        assertEquals("every case of every type", 18, all.items.size());
        assertEquals("挽回案例", all.items.get(17).type);
    }
}
