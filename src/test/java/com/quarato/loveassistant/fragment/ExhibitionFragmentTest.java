/*
 * Robolectric tests for the pages opened from entries of the 我的 tab: the 展示面 and 表情包 lists (both
 * ExhibitionFragment), the 情侣头像 page with its menu and content child fragments, and the 表白套路 list.
 * Each test signs in first, taps an entry through my, and waits for the server's pages with
 * TestServer.waitUntil. It then checks rows, titles, toasts, and what long presses leave on the
 * clipboard, read through clipboard. The last test feeds empty answers directly to the paging and
 * avatar callbacks.
 */
package com.quarato.loveassistant.fragment;

import static com.quarato.loveassistant.FromLauncher.row;
import static com.quarato.loveassistant.FromLauncher.settle;
import static com.quarato.loveassistant.FromLauncher.shown;
import static com.quarato.loveassistant.FromLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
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

import app.listener.CoupleAvatarSuccessCallback;
import app.listener.ExhibitionLoadMoreListener;
import app.listener.ExhibitionPageResponseListener;

/**
 * Job 9, the Find pages that the 我的 tab opens: 展示面 and 表情包 (ExhibitionFragment), 情侣头像
 * (CoupleAvatarFourFragment) and 表白套路 (LoveValuableFiveFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionFragmentTest {

    private MainFourActivity main;

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        // Every test here runs signed in with this number.
        FromLauncher.signIn(main, "13912340900");
    }

    /** Taps an entry of the 我的 tab. */
    private void my(int entry) {
        // fragments[3] of MainFragment is the 我的 tab's page. The entry is found by id in that
        // page's view, so the view must already exist.
        main.findFragment(MainFragment.class).fragments[3].getView().findViewById(entry).performClick();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item, which the long presses and the copy
        // button set.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.title_bar_text)).getText().toString();
    }

    @Test
    public void surfacesLoadPageByPageAndOpenWithTheirText() throws Exception {
        my(R.id.ll_myHesume_exhibition);
        ExhibitionFragment surfaces = shown(main, ExhibitionFragment.class);
        TestServer.waitUntil(() -> surfaces.items.size() == 10);
        assertEquals("展示面", title(surfaces.getView()));
        // Index 10 is one past the first page's ten items. Binding it shows the load-more footer,
        // and page 2 adds four items for fourteen.
        row(surfaces.recyclerView, 10);
        TestServer.waitUntil(() -> surfaces.items.size() == 14);

        row(surfaces.recyclerView, 1).performClick();
        ExhibitionContentFragment content = shown(main, ExhibitionContentFragment.class);
        // Row 1 opens the second surface's content page with its text, and a long press on its
        // picture copies the picture's address.
        assertEquals("今天的咖啡拉花很成功。", content.contentText.getText().toString());
        content.imageView.performLongClick();
        assertTrue(clipboard(), clipboard().endsWith("static/surface2.png"));
    }

    @Test
    public void stickersOnlyCopyTheirLinkOnALongPress() throws Exception {
        my(R.id.ll_myHesume_exhibition2);
        ExhibitionFragment stickers = shown(main, ExhibitionFragment.class);
        TestServer.waitUntil(() -> stickers.items.size() == 10);
        assertEquals("表情包", title(stickers.getView()));
        row(stickers.recyclerView, 0).performClick();
        settle();
        // Tapping a sticker opens nothing, so the list stays shown. Only the long press on row 3
        // acts, copying the fourth sticker's link.
        assertTrue(stickers.isVisible());
        row(stickers.recyclerView, 3).performLongClick();
        assertTrue(clipboard(), clipboard().endsWith("static/wallpaper4.png"));
    }

    @Test
    public void coupleAvatarsShowTheChosenTypeAndTheTipOnlyUntilLeft() throws Exception {
        my(R.id.ll_myHesume_couple_avatar);
        CoupleAvatarFourFragment avatars = shown(main, CoupleAvatarFourFragment.class);
        assertEquals("情侣头像", title(avatars.getView()));
        // The tip is shown on the first opening.
        assertEquals(View.VISIBLE, avatars.tipLayout.getVisibility());
        // The content child is looked up afresh on every check rather than kept, because choosing
        // a type may give a different instance.
        TestServer.waitUntil(() -> avatars.findChildFragment(CoupleAvatarContentFourFragment.class) != null
                && avatars.findChildFragment(CoupleAvatarContentFourFragment.class).avatars.size() == 4);
        CoupleAvatarMenuFourFragment menu = avatars.findChildFragment(CoupleAvatarMenuFourFragment.class);
        // Menu row 1 is the cartoon type.
        assertEquals("卡通情头|", texts(row(menu.recyclerView, 1)));
        assertEquals("a1", avatars.findChildFragment(CoupleAvatarContentFourFragment.class).avatars.get(0).id);

        row(menu.recyclerView, 1).performClick();
        // Choosing it sets menuType to "2" and loads that type's four avatars, a5 first.
        TestServer.waitUntil(() -> "2".equals(avatars.findChildFragment(CoupleAvatarContentFourFragment.class).menuType)
                && avatars.findChildFragment(CoupleAvatarContentFourFragment.class).avatars.size() == 4);
        CoupleAvatarContentFourFragment cartoon = avatars.findChildFragment(CoupleAvatarContentFourFragment.class);
        assertEquals("a5", cartoon.avatars.get(0).id);
        row(cartoon.recyclerView, 2).performLongClick();
        // With a5 at row 0, row 2 is a7, so the long press copies avatar7.png's address.
        assertTrue(clipboard(), clipboard().endsWith("static/avatar7.png"));

        main.onBackPressed();
        settle();
        // Going back removes the page. When it is opened again, the tip stays hidden.
        assertFalse(avatars.isAdded());
        my(R.id.ll_myHesume_couple_avatar);
        CoupleAvatarFourFragment again = shown(main, CoupleAvatarFourFragment.class);
        assertEquals(View.GONE, again.tipLayout.getVisibility());
    }

    @Test
    public void loveTipsLoadPageByPageAndATipOffersTheWechatToCopy() throws Exception {
        my(R.id.ll_myHesume_valuable);
        LoveValuableFiveFragment tips = shown(main, LoveValuableFiveFragment.class);
        TestServer.waitUntil(() -> tips.mItems.size() == 10);
        assertEquals("表白套路", title(tips.getView()));
        assertTrue(texts(row(tips.recyclerView, 0)).startsWith("让她一直想和你聊天的秘诀|"));
        row(tips.recyclerView, 10);
        // Row 10 shows the footer, and page 2 adds two tips for twelve.
        TestServer.waitUntil(() -> tips.mItems.size() == 12);

        row(tips.recyclerView, 11).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping a tip shows a dialog offering a WeChat id. The copy button puts only the id on
        // the clipboard, toasts and closes the dialog.
        assertEquals("领取微信：lianai_kefu01", ((TextView) dialog.findViewById(R.id.tv_wechat_text)).getText().toString());
        dialog.findViewById(R.id.btn_copy).performClick();
        assertEquals("lianai_kefu01", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyAnswerStopsTheRefreshAddsNoAvatarAndTheRetryAsksForTheFailedPageAgain() throws Exception {
        my(R.id.ll_myHesume_exhibition2);
        ExhibitionFragment stickers = shown(main, ExhibitionFragment.class);
        TestServer.waitUntil(() -> stickers.items.size() == 10);
        // Refreshing is switched on by hand so the test can see that the empty answer turns it
        // off.
        stickers.refreshLayout.setRefreshing(true);
        new ExhibitionPageResponseListener(stickers, 1).onSuccess("");
        assertFalse(stickers.refreshLayout.isRefreshing());
        // With pageNum at 2 and page 2's answer empty, the next load-more asks for page 2 again,
        // which brings the count above ten.
        stickers.pageNum = 2;
        new ExhibitionPageResponseListener(stickers, 2).onSuccess("");
        new ExhibitionLoadMoreListener(stickers).onLoadMoreRequested();
        TestServer.waitUntil(() -> stickers.items.size() > 10);

        main.onBackPressed();
        settle();
        my(R.id.ll_myHesume_couple_avatar);
        CoupleAvatarFourFragment avatars = shown(main, CoupleAvatarFourFragment.class);
        TestServer.waitUntil(() -> avatars.findChildFragment(CoupleAvatarContentFourFragment.class) != null
                && avatars.findChildFragment(CoupleAvatarContentFourFragment.class).avatars.size() == 4);
        CoupleAvatarContentFourFragment content = avatars.findChildFragment(CoupleAvatarContentFourFragment.class);
        // An empty avatar answer leaves the four avatars in place.
        new CoupleAvatarSuccessCallback(content).onSuccess("");
        assertEquals(4, content.avatars.size());
    }
}
