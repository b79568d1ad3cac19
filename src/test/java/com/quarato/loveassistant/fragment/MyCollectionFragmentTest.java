/*
 * Checks that collecting a case from its detail page puts it in My's collection list, that
 * cancelling removes it, and that the watch history keeps it, all against the local test server.
 * openMine switches to the fourth tab, taps one of My's two list rows, flushes the fragment
 * transaction and waits for the list's answer before the view is read. The one test depends on its
 * order: the case is collected, listed, opened again and uncollected, and only then is the
 * collection list reopened and found empty.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.listener.CollectResultCallback;
import app.listener.MyCollectionLoadCallback;
import app.listener.QuestionCallback;
import app.listener.WebViewCollectListener;

/**
 * 我的收藏 and 观看记录 from the 我的 tab: a case collected on its detail page is listed until the
 * collection is cancelled, and every case opened is in the watch history.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionFragmentTest {

    private MainFourActivity main;
    private MainFragment mainFragment;

    @Before
    public void signIn() throws Exception {
        // The server is started before the activity opens, so the first home requests reach it.
        TestServer.start();
        main = FromLauncher.openMain();
        FromLauncher.signIn(main, "13800001301");
        mainFragment = main.findFragment(MainFragment.class);
    }

    /**
     * collections picks collectLayout, which leads to 我的收藏; false picks favoriteLayout, which
     * leads to 观看记录 (see the last assertion).
     */
    private MyCollectionFragment openMine(boolean collections) throws Exception {
        FromLauncher.tab(main, 3);
        MyFragment my = (MyFragment) mainFragment.fragments[3];
        (collections ? my.collectLayout : my.favoriteLayout).performClick();
        // Without this flush, findFragment on the next line would not yet see the fragment the
        // click started.
        main.getSupportFragmentManager().executePendingTransactions();
        MyCollectionFragment mine = main.findFragment(MyCollectionFragment.class);
        // the list's answer, empty or not, stops the refresh spinner
        mine.refreshLayout.setRefreshing(true);
        // Forcing the spinner on first means this wait cannot pass before the list's own answer
        // arrives and turns it off.
        TestServer.waitUntil(() -> !mine.refreshLayout.isRefreshing());
        FromLauncher.settle();
        return mine;
    }

    @Test
    public void aCollectedCaseIsListedUntilCancelledAndOpenedCasesAreWatched() throws Exception {
        FromLauncher.tab(main, 0);
        IndexFourFragment index = (IndexFourFragment) mainFragment.fragments[0];
        TestServer.waitUntil(() -> index.practiceFragments.size() > 0);
        SchoolPracticeFragment page = (SchoolPracticeFragment) index.practiceFragments.get(0);
        TestServer.waitUntil(() -> page.items.size() > 0);
        // Row 4 is the first row a signed-in non-member can open, since row 3 is members-only (see
        // the case tabs test).
        FromLauncher.row(page.recyclerView, 4).performClick();
        WebViewFourFragment detail = FromLauncher.shown(main, WebViewFourFragment.class);
        // Loaded comments show the detail page has finished its requests before collect is tapped.
        TestServer.waitUntil(() -> detail.comments.size() > 0);
        detail.collectButton.performClick();
        TestServer.waitUntil(() -> detail.collectStatus == 1);
        // empty answers to the collect and question requests change nothing
        new WebViewCollectListener(detail).onSuccess("");
        new CollectResultCallback(detail).onSuccess("");
        new QuestionCallback(detail).onSuccess("");
        assertEquals(1, detail.collectStatus);
        detail.pop();
        FromLauncher.settle();

        MyCollectionFragment collections = openMine(true);
        // texts joins the visible texts, each followed by "|": the title, the collected case's
        // title and type, then the end-of-list footer.
        assertEquals("我的收藏|怎么夸她才不油腻|聊天案例|没有更多数据了|", FromLauncher.texts(collections.getView()));
        // An empty answer for page 1 keeps the one listed case.
        new MyCollectionLoadCallback(collections, 1).onSuccess("");
        assertEquals(1, collections.mItems.size());

        FromLauncher.row(collections.recyclerView, 0).performClick();
        WebViewFourFragment again = FromLauncher.shown(main, WebViewFourFragment.class);
        TestServer.waitUntil(() -> again.collectStatus == 1);
        // The reopened page remembers the collection and shows the selected icon.
        assertEquals(R.drawable.ic_collect_selected, shadowOf(again.collectButton.getDrawable()).getCreatedFromResId());
        again.collectButton.performClick();
        TestServer.waitUntil(() -> again.collectStatus == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        again.pop();
        FromLauncher.settle();

        collections.pop();
        FromLauncher.settle();
        // Reopened after the cancel, the list shows only its empty placeholder.
        assertEquals("我的收藏|暂无数据|", FromLauncher.texts(openMine(true).getView()));
        FromLauncher.shown(main, MyCollectionFragment.class).pop();
        FromLauncher.settle();

        // The case is still in the watch history although its collection was cancelled.
        assertEquals("观看记录|怎么夸她才不油腻|聊天案例|没有更多数据了|", FromLauncher.texts(openMine(false).getView()));
    }
}
