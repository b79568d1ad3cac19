/*
 * Robolectric tests of the home tab, reached through FromLauncher.openMain() with the test server
 * running. openHome() takes the home from MainFragment's first slot and waits until its three case
 * tabs exist and the first tab's page lists cases, so no test starts on a half-loaded home. The
 * tests read the home's list rows, click banner pages, call the refresh listener directly, and
 * drive the activation entry and dialog. casesShown and assertAllOfType read each case tab's
 * SchoolPracticeFragment adapter. clickBannerPage and currentPage find and tap the banner page
 * that is on screen.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.model.PracticeListItemBean;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.config.AppConstants;

/**
 * Job 3, the home tab: reached from the launcher (privacy dialog accepted), as the first tab of
 * MainFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFourFragmentTest {

    private MainFourActivity main;
    private IndexFourFragment index;

    @Before
    public void openHome() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        // Slot 0 of MainFragment is the home tab; the cast fails if that slot holds another page.
        index = (IndexFourFragment) main.findFragment(MainFragment.class).fragments[0];
        TestServer.waitUntil(() -> index.tabLayout.getTabCount() == 3 && casesShown(0) > 0);
    }

    @Test
    public void homeShowsItsRowsAndEachCaseTabShowsItsOwnCases() throws Exception {
        // Each expected entry is matched with bars on both sides, so a longer text that merely
        // contains it does not count.
        String texts = FromLauncher.texts(index.recyclerView);
        for (String shown : new String[]{"FM收听", "深夜情感电台：想念一个人", "精选FM", "情感百科", "恋爱困惑"}) {
            assertTrue(texts, texts.contains("|" + shown + "|"));
        }

        assertEquals("聊天案例", index.tabLayout.getTabAt(0).getText());
        assertEquals("约会案例", index.tabLayout.getTabAt(1).getText());
        assertEquals("挽回案例", index.tabLayout.getTabAt(2).getText());
        // The first load of the first tab fills exactly one page of AppConstants.PAGE_SIZE cases.
        assertEquals(AppConstants.PAGE_SIZE, casesShown(0));
        assertAllOfType(0, "聊天案例");

        // the user taps the second tab: its page loads the cases of its own type
        ((ViewGroup) index.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        TestServer.waitUntil(() -> casesShown(1) > 0);
        assertEquals(1, index.viewPager.getCurrentItem());
        assertAllOfType(1, "约会案例");
    }

    @Test
    public void eachBannerOpensItsOwnPage() throws Exception {
        // The banner lives in the third row of the home list.
        Banner banner = index.recyclerView.getChildAt(2).findViewById(R.id.banner);

        clickBannerPage(banner, 0);
        WebViewFourFragment article = main.findFragment(WebViewFourFragment.class);
        assertNotNull("banner type 0 opens the article", article);
        // For banner type 0, the article address is AppConstants.ARTICLE_URL with the item id
        // appended; for id c1 that is ARTICLE_URL + "c1".
        assertEquals(AppConstants.ARTICLE_URL + "c1", article.getArguments().getString("webUrl"));
        // Popping and idling returns to the home, so the next banner click lands on it.
        main.pop();
        idle();

        clickBannerPage(banner, 1);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(PLVideoViewFourActivity.class.getName(), video.getComponent().getClassName());
        // TestServer.start() is used here for the base address it returns; the video path is that
        // base plus static/video1.mp4.
        assertEquals(TestServer.start() + "static/video1.mp4", video.getStringExtra(PLVideoViewFourActivity.VIDEO_PATH));

        clickBannerPage(banner, 2);
        assertNotNull("banner type 2 opens the course", main.findFragment(VideoCourseDetailFragment.class));
    }

    @Test
    public void pullToRefreshRebuildsTheHomeOnce() throws Exception {
        // The row count and the first case page are taken before the refresh so they can be
        // compared after it.
        int rows = index.verbalTricks.size();
        Fragment oldPage = index.practiceFragments.get(0);
        int grid = 0;
        // Finds the first row whose ViewType is 9, the FM grid row that the end of the test builds
        // again.
        while (index.verbalTricks.get(grid).ViewType != 9) {
            grid++;
        }
        // Called only to bring the grid row into the list before the refresh; its result is not
        // used.
        FromLauncher.row(index.recyclerView, grid);

        // The listener is called directly rather than through a swipe; the wait ends when the
        // first case tab holds a new page fragment that has cases.
        refreshListener(index.refreshLayout).onRefresh();
        TestServer.waitUntil(() -> index.practiceFragments.get(0) != oldPage && casesShown(0) > 0);

        // The row count must equal the count before the refresh, so the refresh replaces the rows
        // instead of appending a second set.
        assertEquals(rows, index.verbalTricks.size());
        assertEquals(rows, index.recyclerView.getAdapter().getItemCount());
        assertEquals(3, index.tabLayout.getTabCount());
        assertFalse(index.refreshLayout.isRefreshing());
        assertAllOfType(0, "聊天案例");

        // the 精选FM grid shows the new answer's FMs, in a row made again as well
        BaseViewHolder again = index.adapter.createViewHolder(index.recyclerView, index.adapter.getItemViewType(grid));
        index.adapter.bindViewHolder(again, grid);
        RecyclerView fms = (RecyclerView) again.itemView.findViewById(R.id.recycler_view);
        assertSame(index.verbalTricks.get(grid).fmItemBeans, ((BaseQuickAdapter<?, ?>) fms.getAdapter()).getData());
        assertEquals(1, fms.getItemDecorationCount());
    }

    @Test
    public void theActivationGateStaysShut() throws Exception {
        // the server's switch asks for the word rights, which the home keeps
        TestServer.waitUntil(() -> index.memberList != null);
        // The server's switch answers with tab 0 and classify 1, whose rights carry the title
        // 话术会员.
        assertEquals("0", index.tabId);
        assertEquals("1", index.classifyId);
        assertEquals("话术会员", index.memberList.title);

        // the header's activation entry sends a guest to login first
        View entry = index.recyclerView.getChildAt(0).findViewById(R.id.entry_activation_code);
        // As a guest, the tap opens the login page; the test then pops it, signs in and returns to
        // the home tab so the same entry view is tapped again.
        entry.performClick();
        idle();
        assertNotNull(main.findFragment(LoginFragment.class));
        main.pop();
        FromLauncher.signIn(main, "13800001111");
        FromLauncher.tab(main, 0);

        entry.performClick();
        idle();
        ActivationCodeFourFragment activation = main.findFragment(ActivationCodeFourFragment.class);
        assertNotNull(activation);
        activation.codeInput.setText("LOVE-2024");
        activation.submitButton.performClick();
        TestServer.waitUntil(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        // An invalid code leaves the activation page open, and the same instance is still found.
        assertSame(activation, main.findFragment(ActivationCodeFourFragment.class));
        main.pop();
        idle();

        // the home's own code dialog (onChildAction opens it while listEnabled is false)
        index.showActivationDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("LOVE-2024");
        dialog.findViewById(R.id.button_confirm_positive).performClick();
        // The toast record is cleared before waiting, so the wait is met only by a toast from this
        // dialog's request and not by the one left from the activation page.
        ShadowToast.reset();
        TestServer.waitUntil(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns 0 while the tab's page has not been created or has no adapter yet, so it can be
     * polled from the start.
     */
    private int casesShown(int tab) {
        if (index.practiceFragments.size() <= tab) {
            return 0;
        }
        SchoolPracticeFragment page = (SchoolPracticeFragment) index.practiceFragments.get(tab);
        return page.adapter == null ? 0 : page.adapter.getData().size();
    }

    /**
     * Checks that the page is attached and that every loaded case carries the given type; an empty
     * page passes the loop.
     */
    private void assertAllOfType(int tab, String type) {
        SchoolPracticeFragment page = (SchoolPracticeFragment) index.practiceFragments.get(tab);
        assertTrue(page.isAdded());
        for (Object item : page.adapter.getData()) {
            assertEquals(type, ((PracticeListItemBean) item).type);
        }
    }

    /** The user swipes the banner to the page and taps it. */
    private static void clickBannerPage(Banner banner, int position) throws Exception {
        // The banner's first child is its ViewPager; moving without animation puts the page in
        // place at once.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        TestServer.waitUntil(() -> currentPage(pager) != null);
        currentPage(pager).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page on screen is the child whose left edge equals the pager's scroll offset and which
     * has a non-zero width; the method returns null until layout has run.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) {
                return page;
            }
        }
        return null;
    }

    /** The listener a pull on the refresh layout calls. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter,
        // so the field is read by reflection; a renamed field would make this throw
        // NoSuchFieldException.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
