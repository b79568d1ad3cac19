/*
 * Walks through video teaching as a user would: reaching the page from the courses tab, switching
 * type tabs, and playing free videos while members-only ones only show a toast. It also likes a
 * video before and after signing in. Helpers open the page and a settled tab page, and
 * startedVideo reads the player intent each tap leaves behind. Like counts are read before a tap
 * and compared after it, so the checks hold whatever counts the test server seeds.
 */
package com.quarato.loveassistant.fragment;

import static com.quarato.loveassistant.FromLauncher.row;
import static com.quarato.loveassistant.FromLauncher.settle;
import static com.quarato.loveassistant.FromLauncher.shown;
import static com.quarato.loveassistant.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.listener.VideoLikeCallback;
import app.listener.VideoListCallback;

/**
 * Job 8: video teaching. VideoTeachFragment (reached from 更多 of the courses tab's 恋爱视频) with a
 * VideoFourFragment page per video type, liking a video, and VideoTeachCourseFragment, which
 * nothing in the app starts: it is started here as its newInstance(type) allows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTeachFragmentTest {

    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
    }

    /**
     * Reaches VideoTeachFragment through the courses tab (index 2), using the more layout of row 1
     * once 13 course items are in. It then waits for the pager adapter and settles, so the tab
     * pages exist before a test touches them.
     */
    private VideoTeachFragment videoTeach() throws Exception {
        FromLauncher.tab(main, 2);
        CoursesFourFragment courses = main.findFragment(MainFragment.class).findChildFragment(CoursesFourFragment.class);
        TestServer.waitUntil(() -> courses.items.size() == 13);
        row(courses.recyclerView, 1).findViewById(R.id.course_recycle_left_title_more_layout).performClick();
        VideoTeachFragment teach = shown(main, VideoTeachFragment.class);
        TestServer.waitUntil(() -> teach.pagerAdapter != null);
        settle();
        return teach;
    }

    /**
     * Selects the tab first so its page fragment is created and loads. The index follows the tab
     * order, and each page is expected to hold exactly three videos.
     */
    private static VideoFourFragment page(VideoTeachFragment teach, int index) throws Exception {
        teach.tabLayout.getTabAt(index).select();
        settle();
        VideoFourFragment page = (VideoFourFragment) teach.pageFragments.get(index);
        TestServer.waitUntil(() -> page.videoList.size() == 3);
        return page;
    }

    /** The player activity the last tap started, or null. */
    private String startedVideo() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what was started since the previous call. A tap that started nothing, or started another
        // activity, yields null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !PLVideoViewFourActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        return intent.getStringExtra(PLVideoViewFourActivity.VIDEO_PATH);
    }

    @Test
    public void eachVideoTypeIsATabWhoseVideosPlayButMembersOnlyOnesDoNot() throws Exception {
        VideoTeachFragment teach = videoTeach();
        assertEquals("恋爱视频", ((TextView) teach.getView().findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals(2, teach.tabLayout.getTabCount());
        assertEquals("约会实战", teach.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.GONE, teach.backIcon.getVisibility());

        VideoFourFragment first = page(teach, 0);
        assertTrue(texts(row(first.recyclerView, 0)).startsWith("三分钟学会开场白|"));
        // Row 0 is a free video, so the tap starts the player with that video's path.
        row(first.recyclerView, 0).performClick();
        assertTrue(startedVideo().endsWith("static/video1.mp4"));
        // v3 is for members only; no one here is a member
        row(first.recyclerView, 2).performClick();
        assertEquals(null, startedVideo());
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());

        VideoFourFragment second = page(teach, 1);
        assertTrue(texts(row(second.recyclerView, 0)).startsWith("第一次约会全流程|"));
    }

    @Test
    public void likingAVideoNeedsASignInCountsOnceAndIsKeptForTheUser() throws Exception {
        VideoFourFragment page = page(videoTeach(), 0);
        // Signed out, the like only shows a toast. Back then closes the teaching page, so the next
        // videoTeach() call navigates afresh after sign-in.
        row(page.recyclerView, 1).findViewById(R.id.like_layout).performClick();
        assertEquals("未登录，请前往登录", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        settle();

        FromLauncher.signIn(main, "13912340809");
        VideoFourFragment list = page(videoTeach(), 0);
        // Reading like before the tap lets the check below expect exactly one more, for example 7
        // becoming 8.
        int likes = list.videoList.get(1).like;
        row(list.recyclerView, 1).findViewById(R.id.like_layout).performClick();
        TestServer.waitUntil(() -> list.videoList.get(1).likeStatus == 1);
        assertEquals("怎样让她主动找你|" + (likes + 1) + "|", texts(row(list.recyclerView, 1)));
        // an empty answer to a like or to a page changes nothing
        new VideoLikeCallback(list, 0).onSuccess("");
        new VideoListCallback(list, 1).onSuccess("");
        assertEquals(0, list.videoList.get(0).likeStatus);
        assertEquals(3, list.videoList.size());
        // a liked video asks no more
        row(list.recyclerView, 1).findViewById(R.id.like_layout).performClick();
        settle();
        // The count stays at likes + 1, because the second tap on a liked video adds nothing.
        assertEquals(likes + 1, list.videoList.get(1).like);

        // pulling to refresh reloads the list as the server keeps it for this user
        list.refreshLayout.setRefreshing(true);
        new app.listener.VideoRefreshListener(list).onRefresh();
        // setRefreshing(true) beforehand lets the wait see refreshing turn off when the reload
        // ends. The values read after that come from the reloaded list, so they show the like was
        // stored for this user.
        TestServer.waitUntil(() -> list.videoList.size() == 3 && !list.refreshLayout.isRefreshing());
        assertEquals(1, list.videoList.get(1).likeStatus);
        assertEquals(likes + 1, list.videoList.get(1).like);
    }

    @Test
    public void theVideoCoursePageShowsTheHomeVideosPlaysAndLikesThem() throws Exception {
        FromLauncher.signIn(main, "13912340810");
        main.start(VideoTeachCourseFragment.newInstance("video"));
        VideoTeachCourseFragment courses = shown(main, VideoTeachCourseFragment.class);
        // Five home items load for the signed-in user. Row 1 is a grid of three videos, whose
        // titles and like counts the regex checks without fixing the counts.
        TestServer.waitUntil(() -> courses.homeItems.size() == 5);
        View grid = row(courses.recyclerView, 1);
        assertTrue(texts(grid), texts(grid).matches("三分钟学会开场白\\|\\d+\\|怎样让她主动找你\\|\\d+\\|聊天中的推拉技巧\\|\\d+\\|"));

        // In the grid, the bottom-left cell plays the second video (video2). The bottom-right cell
        // is members-only, so it starts no player and shows a toast. Row 4 plays video6.
        grid.findViewById(R.id.video_teach_bottom_left).performClick();
        assertTrue(startedVideo().endsWith("static/video2.mp4"));
        grid.findViewById(R.id.video_teach_bottom_right).performClick();
        assertEquals(null, startedVideo());
        assertEquals("仅限会员观看！", ShadowToast.getTextOfLatestToast());
        row(courses.recyclerView, 4).performClick();
        assertTrue(startedVideo().endsWith("static/video6.mp4"));

        // the like buttons of the grid's second video and of the row of the fourth
        int secondLikes = courses.homeItems.get(1).gridItemBean.gridItemBeans.get(1).like;
        grid.findViewById(R.id.video_teach_bottom_left_like).performClick();
        TestServer.waitUntil(() -> courses.homeItems.get(1).gridItemBean.gridItemBeans.get(1).likeStatus == 1);
        assertTrue(texts(row(courses.recyclerView, 1)).contains("怎样让她主动找你|" + (secondLikes + 1) + "|"));
        int fourthLikes = courses.homeItems.get(2).gridItemBean.gridItemBeans.get(0).like;
        row(courses.recyclerView, 2).findViewById(R.id.video_teach_right_like).performClick();
        TestServer.waitUntil(() -> courses.homeItems.get(2).gridItemBean.gridItemBeans.get(0).like == fourthLikes + 1);
        // Liking the fourth video leaves the earlier like of the second one in place.
        assertEquals(1, courses.homeItems.get(1).gridItemBean.gridItemBeans.get(1).likeStatus);

        row(courses.recyclerView, 0).findViewById(R.id.iv_help_introduce).performClick();
        WebViewFourFragment help = shown(main, WebViewFourFragment.class);
        // The help icon of row 0 opens the web page host, with an address under api/help/introduce
        // in its arguments.
        assertTrue(help.getArguments().toString(), help.getArguments().toString().contains("api/help/introduce"));
    }
}
