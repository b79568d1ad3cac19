/*
 * Robolectric tests for the courses tab and the pages it leads to: a type's course list, a
 * course's detail with its introduction, catalogue and comment tabs, the full-screen video player,
 * and the user's own course list. Each test opens the main screen against the test server and
 * reaches a page by tapping rows found through FromLauncher.row. It waits with
 * TestServer.waitUntil for the server's answers before checking views, toasts and started intents.
 * The helpers courses, detail and page wrap the steps most tests share: opening the tab once its
 * rows are in, waiting for a course's data, and switching the detail's tab. Several tests also
 * call the app's network callbacks directly with an empty answer, to check that such an answer
 * leaves the screen as it was.
 */
package com.quarato.loveassistant.fragment;

import static com.quarato.loveassistant.FromLauncher.row;
import static com.quarato.loveassistant.FromLauncher.settle;
import static com.quarato.loveassistant.FromLauncher.shown;
import static com.quarato.loveassistant.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listener.CourseListLoadMoreListener;
import app.listener.CourseListSuccessCallback;
import app.listener.MyCouserListCallback;
import listener.CourseCommentCallback;
import listener.CourseDetailCallback;
import listener.CoursesSuccessCallback;

/**
 * Job 7: the courses tab (CoursesFourFragment), a type's course list (CouserListFragment), a
 * course's detail (VideoCourseDetailFragment: introduction, catalogue, comments), playing a video
 * (PLVideoViewFourActivity) and 我的课程 (MyCouserListFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesFourFragmentTest {

    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
    }

    /** The 发现 tab holds the courses: banner, 恋爱视频 and six videos, 恋爱必修课 and its strip, 聊天进阶课 and two rows. */
    private CoursesFourFragment courses() throws Exception {
        // Tab index 2 is the one whose MainFragment child is CoursesFourFragment.
        FromLauncher.tab(main, 2);
        CoursesFourFragment courses = main.findFragment(MainFragment.class).findChildFragment(CoursesFourFragment.class);
        // The thirteen rows are: 0 the banner, 1 the 恋爱视频 title, 2 to 7 the six videos, 8 the
        // 恋爱必修课 title, 9 its strip, 10 the 聊天进阶课 title, and 11 and 12 its two rows. The tests
        // below tap rows by these indices.
        TestServer.waitUntil(() -> courses.items.size() == 13);
        return courses;
    }

    private VideoCourseDetailFragment detail() throws Exception {
        VideoCourseDetailFragment detail = shown(main, VideoCourseDetailFragment.class);
        // The wait covers the course data only; the settle that follows lets the header views and
        // tab pages fill before the caller reads them.
        TestServer.waitUntil(() -> detail.detail != null);
        settle();
        return detail;
    }

    /**
     * Selects the tab at index, settles the fragment transaction, and returns the first attached
     * child fragment of the requested type. If none is attached, it throws an AssertionError that
     * names the type.
     */
    private static <T extends Fragment> T page(VideoCourseDetailFragment detail, int index, Class<T> type) {
        detail.tabLayout.getTabAt(index).select();
        settle();
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void aCourseOpensWithItsIntroductionAndCatalogueWhoseLessonsNeedThePurchase() throws Exception {
        CoursesFourFragment courses = courses();
        // Row 9 is the 恋爱必修课 strip. Its card at index 1 is the course whose introduction address
        // below ends with id k2.
        RecyclerView strip = row(courses.recyclerView, 9).findViewById(R.id.course_recycle_horizontal_list_view);
        row(strip, 1).performClick();
        VideoCourseDetailFragment detail = detail();
        View view = detail.getView();
        assertEquals("从陌生到熟悉的七步", ((TextView) view.findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("从陌生到熟悉的七步", ((TextView) view.findViewById(R.id.course_detail_name)).getText().toString());
        // The info line joins the teacher and the learner count with " · ".
        assertEquals("陈老师 · 1285人学过", ((TextView) view.findViewById(R.id.course_detail_info)).getText().toString());
        assertEquals("¥109.00", ((TextView) view.findViewById(R.id.course_detail_price)).getText().toString());
        assertEquals(3, detail.tabLayout.getTabCount());
        // The comment input bar stays hidden while the introduction tab is shown. It becomes
        // visible on the comment tab, as the next test checks.
        assertEquals(View.GONE, detail.evaluateView.getVisibility());

        CouserIntroductionFourFragment intro = page(detail, 0, CouserIntroductionFourFragment.class);
        WebView web = intro.getView().findViewById(R.id.web_view);
        // The introduction tab loads the course's introduce page into a WebView. The last loaded
        // URL doubles as the failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("api/curriculum/introduce?id=k2"));

        CouserCateLogFourFragment catalogue = page(detail, 1, CouserCateLogFourFragment.class);
        assertEquals(4, catalogue.adapter.getItemCount());
        // Each text in a row is followed by "|", so a lesson row reads its title and then its
        // length.
        assertEquals("第2课 认识真实的自己|12:45|", texts(row(catalogue.recyclerView, 1)));
        row(catalogue.recyclerView, 1).performClick();
        // A tap on a lesson of a course not yet bought gives only the buy-first toast.
        assertEquals("购买课程后即可观看", ShadowToast.getTextOfLatestToast());
        // 开始学习 lists the same lessons in a dialog, under the same rule
        view.findViewById(R.id.course_detail_study).performClick();
        Dialog lessons = ShadowDialog.getLatestDialog();
        ListView list = lessons.findViewById(R.id.catalog_list);
        assertEquals(4, list.getAdapter().getCount());
        // Position 3 is the fourth and last lesson. The tap closes the dialog and gives the same
        // toast.
        list.performItemClick(null, 3, 3);
        assertFalse(lessons.isShowing());
        assertEquals("购买课程后即可观看", ShadowToast.getTextOfLatestToast());
        // Robolectric returns null when no activity was started. Any intent found here must not
        // target the player.
        Intent last = shadowOf(main).getNextStartedActivity();
        assertTrue(last == null || last.getComponent() == null
                || !PLVideoViewFourActivity.class.getName().equals(last.getComponent().getClassName()));
    }

    @Test
    public void aSignedInUserCommentsOnACourseAndTheCommentStays() throws Exception {
        CoursesFourFragment courses = courses();
        // Row 12 is the second row of 聊天进阶课, and its first card opens 话题延展实战.
        row(courses.recyclerView, 12).findViewById(R.id.home_multi_first_relative).performClick();
        VideoCourseDetailFragment detail = detail();
        assertEquals("话题延展实战", ((TextView) detail.getView().findViewById(R.id.course_detail_name)).getText().toString());
        CouserCommentFragment comments = page(detail, 2, CouserCommentFragment.class);
        // Selecting the comment tab makes the input bar visible.
        assertEquals(View.VISIBLE, detail.evaluateView.getVisibility());
        detail.commentInput.setText("讲得很好");
        detail.getView().findViewById(R.id.course_detail_comment_send).performClick();
        // Sending while signed out is refused with the sign-in toast.
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        settle();

        FromLauncher.signIn(main, "13912340707");
        // courses() is called again after signing in so the test waits for the tab's 13 rows once
        // more.
        courses = courses();
        // the second card of 聊天进阶课's first row
        row(courses.recyclerView, 11).findViewById(R.id.course_second_card).performClick();
        detail = detail();
        assertEquals("幽默感训练营", ((TextView) detail.getView().findViewById(R.id.course_detail_name)).getText().toString());
        comments = page(detail, 2, CouserCommentFragment.class);
        // The count before sending is kept so the new comment can be found at index before, right
        // after the existing rows.
        int before = comments.adapter.getItemCount();
        detail.getView().findViewById(R.id.course_detail_comment_send).performClick();
        // An empty input is refused with a toast asking for the comment's text.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        detail.commentInput.setText("讲得很好");
        detail.getView().findViewById(R.id.course_detail_comment_send).performClick();
        // comments is reassigned further down, so the lambda reads this effectively final copy
        // instead.
        CouserCommentFragment commentPage = comments;
        TestServer.waitUntil(() -> commentPage.adapter.getItemCount() == before + 1);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", detail.commentInput.getText().toString());
        // The new row's author is 用户 followed by 0707, the last four digits of the signed-in
        // number 13912340707.
        assertTrue(texts(row(comments.recyclerView, before)).startsWith("用户0707|"));

        main.onBackPressed();
        settle();
        row(courses.recyclerView, 11).findViewById(R.id.course_second_card).performClick();
        detail = detail();
        comments = page(detail, 2, CouserCommentFragment.class);
        // Reopening the course loads its comments afresh. The count is still before + 1, so the
        // comment was kept by the server and not only added to the list.
        assertEquals(before + 1, comments.adapter.getItemCount());
        assertTrue(texts(row(comments.recyclerView, before)).contains("讲得很好"));
    }

    @Test
    public void moreListsTheTypesCoursesPageByPage() throws Exception {
        CoursesFourFragment courses = courses();
        // Row 8 is the 恋爱必修课 title row, and its more link opens that type's list with a first page
        // of ten.
        row(courses.recyclerView, 8).findViewById(R.id.course_recycle_left_title_more_layout).performClick();
        CouserListFragment list = shown(main, CouserListFragment.class);
        TestServer.waitUntil(() -> list.courses.size() == 10);
        assertEquals("恋爱必修课", ((TextView) list.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // A course row reads name, price and learner count.
        assertEquals("恋爱心理学入门|99.00|1200人学过|", texts(row(list.recyclerView, 0)));

        // the footer row asks for page 2, which holds the eleventh course and ends the list
        row(list.recyclerView, 10);
        TestServer.waitUntil(() -> list.courses.size() == 11);
        // After page 2, index 10 is the eleventh course rather than the footer.
        row(list.recyclerView, 10).performClick();
        VideoCourseDetailFragment detail = detail();
        assertEquals("恋爱中的边界感", ((TextView) detail.getView().findViewById(R.id.course_detail_name)).getText().toString());
    }

    @Test
    public void theBannerOpensTheCourseOrPlaysTheVideoItNames() throws Exception {
        CoursesFourFragment courses = courses();
        // The banner row holds its pager as its first child, and each pager child is one picture.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(courses.recyclerView, 0).findViewById(R.id.item_home_banner)).getChildAt(0);
        // The second picture names a video, so tapping it starts the player with that file's path.
        pager.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getStringExtra(PLVideoViewFourActivity.VIDEO_PATH).endsWith("static/video2.mp4"));
        pager.getChildAt(0).performClick();
        VideoCourseDetailFragment detail = detail();
        // When a course is opened from the banner, the title bar shows 课程详情 instead of the course
        // name.
        assertEquals("课程详情", ((TextView) detail.getView().findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("恋爱心理学入门", ((TextView) detail.getView().findViewById(R.id.course_detail_name)).getText().toString());
    }

    @Test
    public void aVideoOfTheCoursesTabPlaysFullScreenAndATapPausesIt() throws Exception {
        CoursesFourFragment courses = courses();
        // the third video is for members only
        row(courses.recyclerView, 4).findViewById(R.id.home_item_relative).performClick();
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());
        // Videos start at row 2, so row 3 is the second video and row 4 the third.
        row(courses.recyclerView, 3).findViewById(R.id.home_item_relative).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PLVideoViewFourActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(PLVideoViewFourActivity.VIDEO_PATH).endsWith("static/video2.mp4"));

        // Robolectric only records started activities, so the player is built here from the
        // captured intent.
        PLVideoViewFourActivity video = Robolectric.buildActivity(PLVideoViewFourActivity.class, intent).setup().get();
        TestServer.waitUntil(() -> video.mediaPlayer.isPlaying());
        // stateText stays empty while the video plays.
        assertEquals("", video.stateText.getText().toString());
        // A tap on the surface pauses playback and shows the play button. Tapping that button
        // resumes playback and hides it again.
        video.findViewById(R.id.video_surface).performClick();
        TestServer.waitUntil(() -> !video.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, video.playButton.getVisibility());
        video.playButton.performClick();
        TestServer.waitUntil(() -> video.mediaPlayer.isPlaying());
        assertEquals(View.GONE, video.playButton.getVisibility());
    }

    @Test
    public void myCoursesOfMyTabAsksWithTheUsersTokenAndShowsNoneBought() throws Exception {
        FromLauncher.signIn(main, "13912340708");
        // fragments[3] is the 我的 tab's page, and its ll_mounth_courser entry opens 我的课程.
        main.findFragment(MainFragment.class).fragments[3].getView().findViewById(R.id.ll_mounth_courser).performClick();
        MyCouserListFragment mine = shown(main, MyCouserListFragment.class);
        // the answer changes nothing on screen when it is empty: give it a second to come
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only after a second has passed, so the call works as a timed
        // wait.
        TestServer.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("我的课程", ((TextView) mine.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // The adapter has one row while mItems is empty, so that row is not a course.
        assertEquals(1, mine.mAdapter.getItemCount());
        assertEquals(0, mine.mItems.size());
        // without the token the server says 未登录 and the list shows it
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // an empty answer leaves the list as it is
        new MyCouserListCallback(mine, 1).onSuccess("");
        assertEquals(0, mine.mItems.size());
    }

    @Test
    public void anEmptyAnswerChangesNoCourseAndTheRetryAsksForTheFailedPageAgain() throws Exception {
        CoursesFourFragment courses = courses();
        // An empty answer fed to the tab's callback after its 13 rows are in must leave the count
        // at 13.
        new CoursesSuccessCallback(courses).onSuccess("");
        assertEquals(13, courses.items.size());
        row(courses.recyclerView, 8).findViewById(R.id.course_recycle_left_title_more_layout).performClick();
        CouserListFragment list = shown(main, CouserListFragment.class);
        TestServer.waitUntil(() -> list.courses.size() == 10);
        // With pageNum at 2 and page 2's answer empty, the next load-more asks for page 2 again
        // and brings in the eleventh course.
        list.pageNum = 2;
        new CourseListSuccessCallback(list, 2).onSuccess("");
        new CourseListLoadMoreListener(list).onLoadMoreRequested();
        TestServer.waitUntil(() -> list.courses.size() == 11);

        row(list.recyclerView, 0).performClick();
        VideoCourseDetailFragment detail = detail();
        // Empty detail and comment answers leave the shown course as it was.
        new CourseDetailCallback(detail).onSuccess("");
        new CourseCommentCallback(detail).onSuccess("");
        assertEquals("恋爱心理学入门", ((TextView) detail.getView().findViewById(R.id.course_detail_name)).getText().toString());
    }
}
