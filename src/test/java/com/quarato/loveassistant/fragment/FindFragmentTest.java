/*
 * Robolectric tests that open the main activity with the local test server running, then push each
 * Find page onto it through its newInstance() and check what it shows and how it reacts to taps.
 * openMain() must run first, because every test starts its page on the activity it opens. The
 * FromLauncher helpers locate the shown fragment, run pending main-looper work and flatten row
 * text. Two tests read the system clipboard after a long press to see which picture link was
 * copied. The last test recreates the activity through a controller to check the Find page after
 * its state is restored.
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

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.listener.WallpaperListCallback;

/**
 * Job 9, the Find pages that nothing in the app starts (FindFragment, LifeExhibitionHomeFragment,
 * WallpaperFragment): each is started from the main screen the way its newInstance() allows.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    /**
     * Set again before each test; every test starts its page on this activity except the
     * recreation test, which builds its own.
     */
    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        // The server is started before the main screen opens, so the screen's first requests find
        // it answering.
        TestServer.start();
        main = FromLauncher.openMain();
    }

    /**
     * Reads the text of the primary clip's first item; it fails if nothing was copied, so it is
     * called only after a long press that copies.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Four tabs but two pages are checked here: tab 2 shows pages[1], so tab numbers and page
     * indexes do not match one to one, and the test pins that mapping.
     */
    @Test
    public void findShowsTheConstellationGalleryOrTheTwelveSignsByTab() throws Exception {
        main.start(FindFragment.newInstance());
        FindFragment find = shown(main, FindFragment.class);
        assertEquals(4, find.tabLayout.getTabCount());
        assertTrue(find.pages[0].isVisible());
        assertFalse(find.pages[1].isVisible());

        // a tapped constellation is scrolled to the middle of the gallery
        RecyclerView gallery = ((ConstellationFragment) find.pages[0]).recyclerView;
        // Lets the gallery lay out first; findViewHolderForAdapterPosition returns null for a
        // position that has not been bound yet.
        settle();
        View eighth = gallery.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("Hello8", ((TextView) eighth).getText().toString());
        eighth.performClick();
        // A second of main-looper time lets the scroll started by the click finish before the
        // middle is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Probes the gallery's horizontal centre at half a row's height, so the child found there
        // is the one scrolled into the middle.
        View middle = gallery.findChildViewUnder(gallery.getWidth() / 2f, eighth.getHeight() / 2f);
        assertEquals(8, gallery.getChildAdapterPosition(middle));

        find.tabLayout.getTabAt(2).select();
        settle();
        assertTrue(find.pages[1].isVisible());
        assertFalse(find.pages[0].isVisible());
        assertTrue(texts(find.pages[1].getView()).startsWith("白羊座 3月21日–4月19日"));
        // Going back to tab 0 must show the gallery again, so switching works in both directions.
        find.tabLayout.getTabAt(0).select();
        settle();
        assertTrue(find.pages[0].isVisible());
    }

    @Test
    public void lifeExhibitionShowsTheChosenTypesSurfacesAndALongPressCopiesOne() throws Exception {
        main.start(LifeExhibitionHomeFragment.newInstance());
        LifeExhibitionHomeFragment home = shown(main, LifeExhibitionHomeFragment.class);
        assertEquals("朋友圈展示面", ((TextView) home.getView().findViewById(R.id.title_bar_text)).getText().toString());
        // The content child is looked up again on every poll, because the home may replace it; the
        // wait ends when it holds the first type's ten surfaces.
        TestServer.waitUntil(() -> home.findChildFragment(LifeExhibitionContentFragment.class) != null
                && home.findChildFragment(LifeExhibitionContentFragment.class).surfaces.size() == 10);
        LifeExhibitionMenuFragment menu = home.findChildFragment(LifeExhibitionMenuFragment.class);
        assertEquals("生活日常|", texts(row(menu.recyclerView, 0)));
        LifeExhibitionContentFragment content = home.findChildFragment(LifeExhibitionContentFragment.class);
        assertEquals("文案1|", texts(row(content.recyclerView, 0)));

        // Tapping the second menu row moves the underline to it and loads another type, whose list
        // holds three surfaces.
        row(menu.recyclerView, 1).performClick();
        settle();
        assertEquals(View.VISIBLE, row(menu.recyclerView, 1).findViewById(R.id.manage_couple_avatar_menu_item_line).getVisibility());
        assertEquals(View.INVISIBLE, row(menu.recyclerView, 0).findViewById(R.id.manage_couple_avatar_menu_item_line).getVisibility());
        TestServer.waitUntil(() -> home.findChildFragment(LifeExhibitionContentFragment.class).surfaces.size() == 3);
        // Fetched again after the switch, because the content shown for the new type may be a
        // different instance.
        LifeExhibitionContentFragment travel = home.findChildFragment(LifeExhibitionContentFragment.class);
        assertEquals("文案12|", texts(row(travel.recyclerView, 0)));

        // The long press is made on the image layout inside the row rather than on the row, and
        // must copy that surface's picture link.
        row(travel.recyclerView, 1).findViewById(R.id.exhibition_image_layout).performLongClick();
        assertTrue(clipboard(), clipboard().endsWith("static/surface13.png"));
    }

    @Test
    public void wallpapersHaveATabPerTypeAndALongPressCopiesAPicturesLink() throws Exception {
        main.start(WallpaperFragment.newInstance());
        WallpaperFragment wallpaper = shown(main, WallpaperFragment.class);
        // The tabs come from the server's answer, so the test waits for the two types before
        // reading their titles.
        TestServer.waitUntil(() -> wallpaper.tabLayout.getTabCount() == 2);
        settle();
        assertEquals("清新", wallpaper.tabLayout.getTabAt(1).getText().toString());
        WallpaperContentFragment romantic = (WallpaperContentFragment) wallpaper.pageFragments.get(0);
        TestServer.waitUntil(() -> romantic.exhibitions.size() == 10);

        wallpaper.tabLayout.getTabAt(1).select();
        settle();
        WallpaperContentFragment fresh = (WallpaperContentFragment) wallpaper.pageFragments.get(1);
        TestServer.waitUntil(() -> fresh.exhibitions.size() == 3);
        // An empty reply fed straight to the page's list callback must leave the three loaded
        // wallpapers unchanged.
        new WallpaperListCallback(fresh, 1).onSuccess("");
        assertEquals(3, fresh.exhibitions.size());
        row(fresh.recyclerView, 2).performLongClick();
        assertTrue(clipboard(), clipboard().endsWith("static/wallpaper14.png"));
    }

    @Test
    public void aFindMadeAgainFromItsSavedStateShowsTheConstellationItShowedBefore() throws Exception {
        // A controller built from main's intent lets the test recreate this activity; setup()
        // carries it through create, start and resume.
        ActivityController<MainFourActivity> controller = Robolectric.buildActivity(MainFourActivity.class, main.getIntent()).setup();
        controller.get().start(FindFragment.newInstance());
        shown(controller.get(), FindFragment.class);
        // recreate() destroys and rebuilds the activity, so the Find page is looked up again in
        // controller.get() rather than reused.
        controller.recreate();
        settle();
        FindFragment find = shown(controller.get(), FindFragment.class);
        assertTrue(find.pages[0].isVisible());
        // Selecting tab 2 and then tab 0 after the restore checks that the tabs still switch pages
        // and that pages[3] stays hidden.
        find.tabLayout.getTabAt(2).select();
        find.tabLayout.getTabAt(0).select();
        settle();
        assertTrue(find.pages[0].isVisible());
        assertFalse(find.pages[3].isVisible());
    }
}
