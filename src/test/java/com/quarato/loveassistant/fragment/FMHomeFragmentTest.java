/*
 * Robolectric tests for the FM tab and where it leads: the type rows of the home list, a type's
 * list, the featured list, the player page, and the listening list of the 我的 tab. Each test opens
 * the main screen on tab 1 and waits through home for the list's five rows. It then taps rows and
 * checks the shared player MainApplication.mediaPlayer, page titles and row texts. The last test
 * feeds empty answers straight to the FM callbacks and checks the rows and page counter they
 * leave.
 */
package com.quarato.loveassistant.fragment;

import static com.quarato.loveassistant.FromLauncher.row;
import static com.quarato.loveassistant.FromLauncher.shown;
import static com.quarato.loveassistant.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import app.listener.FMListCallback;
import app.listener.FMTypeListCallback;

/** Job 6: the FM tab (FMHomeFragment), its lists (FMListFragment) and playing an FM (MP3PlayFourFragment). */
@RunWith(RobolectricTestRunner.class)
public class FMHomeFragmentTest {

    private MainFourActivity main;

    @Before
    public void openFmTab() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        // Tab index 1 is the FM tab, opened before each test.
        FromLauncher.tab(main, 1);
    }

    private FMHomeFragment home() throws Exception {
        FMHomeFragment home = main.findFragment(MainFragment.class).findChildFragment(FMHomeFragment.class);
        // Row 0 is the banner, row 1 holds the featured link, and rows 2 to 4 are type rows.
        TestServer.waitUntil(() -> home.adapter.getItemCount() == 5);
        return home;
    }

    /** A type row's grid: the row's third child view is the grid list. */
    private static RecyclerView grid(View typeRow) {
        return (RecyclerView) typeRow.findViewById(R.id.grid_listview);
    }

    @Test
    public void tappingAnFmOfATypePlaysItAndThePlayButtonPauses() throws Exception {
        FMHomeFragment home = home();
        View typeRow = row(home.recyclerView, 2);
        // A type row's texts are the type name, 更多, and then its FMs' titles.
        assertTrue(texts(typeRow), texts(typeRow).startsWith("情感电台|更多|深夜情感电台：想念一个人|"));

        // Grid row 1 is the type's second FM.
        row(grid(typeRow), 1).performClick();
        MP3PlayFourFragment play = shown(main, MP3PlayFourFragment.class);
        // Title, playback and button label are waited on together, because the page fills and the
        // player starts after the tap returns.
        TestServer.waitUntil(() -> "异地恋怎么坚持下去".equals(play.titleText.getText().toString())
                && MainApplication.mediaPlayer.isPlaying() && "暂停".equals(play.playButton.getText().toString()));
        assertEquals("小安", play.authorText.getText().toString());

        play.playButton.performClick();
        // The label flips as soon as the button is tapped, while the player's stop is waited for.
        assertEquals("播放", play.playButton.getText().toString());
        TestServer.waitUntil(() -> !MainApplication.mediaPlayer.isPlaying());
        play.playButton.performClick();
        TestServer.waitUntil(() -> MainApplication.mediaPlayer.isPlaying());
        assertEquals("暂停", play.playButton.getText().toString());

        // the FM plays on after its page is left
        main.onBackPressed();
        FromLauncher.settle();
        // MainApplication.mediaPlayer is a static field that outlives the page, so playback
        // continues after the page is removed.
        assertFalse(play.isAdded());
        assertTrue(MainApplication.mediaPlayer.isPlaying());
    }

    @Test
    public void theBannerOpensWhatEachPictureNames() throws Exception {
        FMHomeFragment home = home();
        // The banner holds its pager as its first child, and each pager child is one picture.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(home.recyclerView, 0).findViewById(R.id.banner)).getChildAt(0);
        // the second picture names course k2 (type 2)
        pager.getChildAt(1).performClick();
        VideoCourseDetailFragment course = shown(main, VideoCourseDetailFragment.class);
        assertEquals("课程详情", ((TextView) course.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // courseId is the course named by the picture.
        assertEquals("k2", course.courseId);
        main.onBackPressed();
        FromLauncher.settle();
        // the first names article c5 (type 0), a case anyone may read: its page loads for a non-member
        pager.getChildAt(0).performClick();
        WebViewFourFragment article = shown(main, WebViewFourFragment.class);
        assertTrue(article.getArguments().toString(), article.getArguments().toString().contains("api/case/detailPage?id=c5"));
        // The article address is fetched directly, with no user signed in during this test, and
        // must answer 200.
        assertEquals(200, ((HttpURLConnection) new URL(article.webUrl).openConnection()).getResponseCode());
    }

    @Test
    public void theTypeHeaderPagesThroughTheTypeAndStartsOverAfterTheLastPage() throws Exception {
        FMHomeFragment home = home();
        // Tapping the type header asks for the next page of that type's FMs.
        row(home.recyclerView, 2).findViewById(R.id.fm_type_header).performClick();
        // At three FMs a page, page 2 begins with the fourth FM, f4, and pageNum becomes 2.
        TestServer.waitUntil(() -> "f4".equals(home.items.get(2).fmTypesBean.fms.get(0).id));
        assertTrue(texts(row(home.recyclerView, 2)).contains("分手后如何走出来"));
        assertEquals(2, home.pageNum);

        // page 3 of type 1 (six FMs, three a page) is empty: the row keeps page 2, paging starts over
        row(home.recyclerView, 2).findViewById(R.id.fm_type_header).performClick();
        // The empty page 3 resets pageNum to 1 and leaves the row on page 2's FMs.
        TestServer.waitUntil(() -> home.pageNum == 1);
        assertEquals("f4", home.items.get(2).fmTypesBean.fms.get(0).id);
    }

    @Test
    public void moreOpensTheTypeListAndTheFeaturedLinkOnlyFeaturedFms() throws Exception {
        FMHomeFragment home = home();
        // Row 3 is the second type row, and its more link opens that type's FMListFragment.
        row(home.recyclerView, 3).findViewById(R.id.item_more).performClick();
        FMListFragment typeList = shown(main, FMListFragment.class);
        TestServer.waitUntil(() -> typeList.items.size() == 3);
        assertEquals("恋爱技巧", ((TextView) typeList.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // A list row reads title, author and count.
        assertEquals("三招让聊天不冷场|木木|522|", texts(row(typeList.recyclerView, 0)));

        row(typeList.recyclerView, 2).performClick();
        MP3PlayFourFragment play = shown(main, MP3PlayFourFragment.class);
        TestServer.waitUntil(() -> "如何自然地表白".contentEquals(play.titleText.getText()));

        main.onBackPressed();
        // Two backs close the player and then the list, returning to the FM tab.
        main.onBackPressed();
        FromLauncher.settle();
        row(home.recyclerView, 1).findViewById(R.id.item_famous).performClick();
        FMListFragment featured = shown(main, FMListFragment.class);
        TestServer.waitUntil(() -> featured.items.size() == 4);
        StringBuilder ids = new StringBuilder();
        for (Object fm : featured.items) {
            // Each featured item is a CousersListBean, and the ids are joined with a space after
            // each.
            ids.append(((com.quarato.loveassistant.model.CousersListBean) fm).id).append(' ');
        }
        assertEquals("f1 f4 f7 f10 ", ids.toString());
    }

    @Test
    public void theListeningListOfMyTabHoldsWhatTheUserPlayed() throws Exception {
        FromLauncher.signIn(main, "13912340606");
        FromLauncher.tab(main, 1);
        FMHomeFragment home = home();
        // This taps the first FM in the grid of the type row at index 4.
        row(grid(row(home.recyclerView, 4)), 0).performClick();
        MP3PlayFourFragment play = shown(main, MP3PlayFourFragment.class);
        TestServer.waitUntil(() -> "读懂她的小情绪".contentEquals(play.titleText.getText()));
        main.onBackPressed();
        FromLauncher.settle();

        FromLauncher.tab(main, 3);
        // fragments[3] is the 我的 tab's page, and ll_myHesume_fm opens the listening list. After
        // one FM has been played, the list holds that FM alone.
        main.findFragment(MainFragment.class).fragments[3].getView().findViewById(R.id.ll_myHesume_fm).performClick();
        FMListFragment mine = shown(main, FMListFragment.class);
        TestServer.waitUntil(() -> mine.items.size() == 1);
        assertEquals("听单列表", ((TextView) mine.getView().findViewById(R.id.title_bar_text)).getText().toString());
        assertTrue(texts(row(mine.recyclerView, 0)).startsWith("读懂她的小情绪|"));
    }

    @Test
    public void anEmptyAnswerKeepsTheRowsAndTheRetryAsksForTheFailedPageAgain() throws Exception {
        FMHomeFragment home = home();
        String first = home.items.get(2).fmTypesBean.fms.get(0).id;
        // The callback is fed an empty answer for row 2's type, and the row keeps its first FM.
        new FMTypeListCallback(home, 2, home.items.get(2).fmTypesBean.id).onSuccess("");
        assertEquals(first, home.items.get(2).fmTypesBean.fms.get(0).id);

        row(home.recyclerView, 3).findViewById(R.id.item_more).performClick();
        FMListFragment typeList = shown(main, FMListFragment.class);
        TestServer.waitUntil(() -> typeList.items.size() == 3);
        typeList.pageNum = 2;
        new FMListCallback(typeList, 2).onSuccess("");
        // An empty page 2 sets pageNum back from 2 to 1, so the next load-more asks for page 2
        // again, and the three items stay.
        assertEquals(1, typeList.pageNum);
        assertEquals(3, typeList.items.size());
    }
}
