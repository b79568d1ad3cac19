/*
 * Tests questions opened from the home list and the daily picks list, starting each test with no
 * user signed in. openQuestionsOfTheFirstType finds the first home row of ViewType 5, taps it,
 * waits for the list's two tabs and returns the first tab's fragment once it holds its two
 * questions. The daily picks tests start PreferEverydayFourFragment directly with newInstance,
 * where type 0 gives the newest and type 1 the most liked. Likes and opening a pick are checked
 * first without a user, then after a sign-in.
 */
package com.quarato.loveassistant.fragment;

import static com.quarato.loveassistant.FromLauncher.row;
import static com.quarato.loveassistant.FromLauncher.settle;
import static com.quarato.loveassistant.FromLauncher.shown;
import static com.quarato.loveassistant.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.model.HomeListItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9, questions and daily picks: a question type of the home list opens QuestionListFragment,
 * a tab per classify (QuestionClassifyListFourFragment); PreferEverydayFourFragment's only
 * starter is ArticleTeachCourseFourFragment's list, which nothing starts, so it is started here
 * with newInstance(type).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionListFragmentTest {

    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
    }

    private QuestionClassifyListFourFragment openQuestionsOfTheFirstType() throws Exception {
        IndexFourFragment index = (IndexFourFragment) main.findFragment(MainFragment.class).fragments[0];
        // Polls until the home list has loaded a question type row.
        TestServer.waitUntil(() -> typeRow(index) >= 0);
        row(index.recyclerView, typeRow(index)).performClick();
        QuestionListFragment list = shown(main, QuestionListFragment.class);
        // Two tabs means the list has its classifies; settle lets the tab pages be created before
        // they are read.
        TestServer.waitUntil(() -> list.tabLayout.getTabCount() == 2);
        settle();
        assertEquals("恋爱困惑", ((TextView) list.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // Tab 1 is 最热, so the first fragment returned is the other, newest, tab.
        assertEquals("最热", list.tabLayout.getTabAt(1).getText().toString());
        QuestionClassifyListFourFragment newest = (QuestionClassifyListFourFragment) list.fragments.get(0);
        TestServer.waitUntil(() -> newest.items.size() == 2);
        return newest;
    }

    /**
     * Scans the home list in order and returns the index of the first row whose ViewType is 5, or
     * -1 while none is loaded.
     */
    private static int typeRow(IndexFourFragment index) {
        for (int i = 0; i < index.verbalTricks.size(); i++) {
            if (index.verbalTricks.get(i).ViewType == 5) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aQuestionTypeListsItsQuestionsNewestFirstAndATapOpensTheAnswer() throws Exception {
        QuestionClassifyListFourFragment newest = openQuestionsOfTheFirstType();
        // Each row's texts start with the question's title, followed by its other fields.
        assertTrue(texts(row(newest.recyclerView, 0)).startsWith("喜欢的人有对象了怎么办？|"));
        assertTrue(texts(row(newest.recyclerView, 1)).startsWith("怎么判断她是不是喜欢我？|"));

        row(newest.recyclerView, 1).performClick();
        WebViewFourFragment answer = shown(main, WebViewFourFragment.class);
        // The arguments string is the failure message, so a wrong link shows in the report.
        assertTrue(answer.getArguments().toString(), answer.getArguments().toString().contains("api/youaskianswer/detailPage?id=q1"));
    }

    @Test
    public void likingAQuestionNeedsASignInAndCountsOnce() throws Exception {
        QuestionClassifyListFourFragment newest = openQuestionsOfTheFirstType();
        row(newest.recyclerView, 0).findViewById(R.id.way_like_layout).performClick();
        // Without a user the like is refused locally with a toast.
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        // Back closes the question list before the sign-in.
        main.onBackPressed();
        settle();

        FromLauncher.signIn(main, "13912340901");
        // After the sign-in, tab 0 brings the home list back so the question type can be tapped
        // again.
        FromLauncher.tab(main, 0);
        QuestionClassifyListFourFragment list = openQuestionsOfTheFirstType();
        // The count before the like, kept for comparison: a count of n must show n + 1 afterwards.
        int likes = list.items.get(0).likeCount;
        row(list.recyclerView, 0).findViewById(R.id.way_like_layout).performClick();
        TestServer.waitUntil(() -> list.items.get(0).likeStatus == 1);
        assertEquals("喜欢的人有对象了怎么办？|" + (likes + 1) + "|", texts(row(list.recyclerView, 0)));
        row(list.recyclerView, 0).findViewById(R.id.way_like_layout).performClick();
        // A second like is answered with an already-liked toast, and the count stays at one more
        // than before.
        TestServer.waitUntil(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes + 1, list.items.get(0).likeCount);
    }

    @Test
    public void dailyPicksListTheMostLikedOrTheNewestAndOpenOnlyForASignedInUser() throws Exception {
        main.start(PreferEverydayFourFragment.newInstance(0));
        PreferEverydayFourFragment newest = shown(main, PreferEverydayFourFragment.class);
        // The first page holds 10 picks.
        TestServer.waitUntil(() -> newest.items.size() == 10);
        assertEquals("每日精选", ((TextView) newest.getView().findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("冷静期要多久|挽回案例|", texts(row(newest.recyclerView, 0)));
        // Asking for the row past the tenth scrolls to the list's end, which loads the next page:
        // 10 + 8 = 18 picks.
        row(newest.recyclerView, 10);
        TestServer.waitUntil(() -> newest.items.size() == 18);
        row(newest.recyclerView, 1).performClick();
        // Without a user, tapping a pick only shows a toast asking for a sign-in.
        assertEquals("请先登录后再查看", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        settle();

        FromLauncher.signIn(main, "13912340902");
        main.start(PreferEverydayFourFragment.newInstance(1));
        PreferEverydayFourFragment liked = shown(main, PreferEverydayFourFragment.class);
        TestServer.waitUntil(() -> liked.items.size() == 10);
        // The most-liked list must be ordered by like count, highest first, with ties allowed.
        for (int i = 1; i < liked.items.size(); i++) {
            assertTrue(liked.items.get(i - 1).like >= liked.items.get(i).like);
        }
        // The first members-only row and the first free row of the page; both must exist on it for
        // the taps below.
        int vip = -1;
        int free = -1;
        for (int i = 0; i < liked.items.size(); i++) {
            HomeListItemBean item = liked.items.get(i);
            if (item.showVip == 1 && vip < 0) vip = i;
            if (item.showVip == 0 && free < 0) free = i;
        }
        row(liked.recyclerView, vip).performClick();
        // A non-member tapping a members-only pick gets a toast and no detail page.
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());
        row(liked.recyclerView, free).performClick();
        WebViewFourFragment detail = shown(main, WebViewFourFragment.class);
        // A free pick opens its case detail page, addressed by the pick's own id.
        assertTrue(detail.getArguments().toString().contains("api/case/detailPage?id=" + liked.items.get(free).id));
    }
}
