/*
 * Tests the chat line screens a signed-in user reaches from My's 了解话术 row. Each test starts on
 * VerbalTrickHomeFragment once its rows have loaded: row 1 is the search row, and rows 2 and 3
 * hold the types with their sub-types. openType taps a sub-type in row 2's inner grid and returns
 * the line list, whose row 0 is a header and whose later rows are groups. line reaches a single
 * line inside a group through the group's own recycler view.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import app.listener.VerbalTrickListResponseCallback;

/**
 * Chat lines (话术) from the 我的 tab's "了解话术" row, signed in: the types, a type's lines, copying
 * a line, the members-only second page, and search from the home's search row and the list's
 * header.
 */
@RunWith(RobolectricTestRunner.class)
public class VerbalTrickHomeFragmentTest {

    private MainFourActivity main;
    private VerbalTrickHomeFragment home;

    @Before
    public void openChatLines() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
        FromLauncher.signIn(main, "13800000401");
        MyFragment my = (MyFragment) main.findFragment(MainFragment.class).fragments[3];
        my.verbalTrickLayout.performClick();
        home = FromLauncher.shown(main, VerbalTrickHomeFragment.class);
        TestServer.waitUntil(() -> home.items.size() > 0);
    }

    /** Taps a sub-type of the home's first type row: 0 开场白, 1 幽默搭讪. */
    private VerbalTrickListFragment openType(int child) throws Exception {
        // Row 2 of the home list holds the first type's grid of sub-types.
        RecyclerView grid = FromLauncher.row(home.recyclerView, 2).findViewById(R.id.category_listview);
        FromLauncher.row(grid, child).findViewById(R.id.child_name).performClick();
        VerbalTrickListFragment list = FromLauncher.shown(main, VerbalTrickListFragment.class);
        // More than one entry means the first groups have arrived after the header.
        TestServer.waitUntil(() -> list.dataList.size() > 1);
        return list;
    }

    /**
     * index 0 is his line and index 1 is her answer, as the icon checks below show.
     */
    private static View line(View group, int index) {
        return FromLauncher.row((RecyclerView) group.findViewById(R.id.recycler_view), index);
    }

    @Test
    public void aTypeListsItsLinesAndALineCopies() throws Exception {
        // The two type rows' texts are joined so each type name and its sub-types can be found in
        // one string.
        String types = FromLauncher.texts(FromLauncher.row(home.recyclerView, 2)) + FromLauncher.texts(FromLauncher.row(home.recyclerView, 3));
        assertTrue(types, types.contains("开场搭讪") && types.contains("开场白|幽默搭讪") && types.contains("日常聊天") && types.contains("早安晚安|化解冷场"));

        VerbalTrickListFragment list = openType(0);
        // 11 is the header plus one page of 10 groups.
        assertEquals("header and one page of 开场白's groups", 11, list.dataList.size());
        // An empty answer for page 2 must leave the first page as it was.
        new VerbalTrickListResponseCallback(list, 2, list.word, list.categoryId).onSuccess("");
        assertEquals(11, list.dataList.size());
        View group = FromLauncher.row(list.recyclerView, 1);
        assertEquals("她问你在干嘛", ((TextView) group.findViewById(R.id.title_tv)).getText().toString());
        // Rows 1 to 10 are all groups, and none of them may come from another type.
        for (int i = 1; i <= 10; i++) {
            assertFalse("another type's group is listed", FromLauncher.texts(FromLauncher.row(list.recyclerView, i)).contains("她说你好幽默"));
        }
        // his line and her answer, each with its own icon
        assertEquals(R.drawable.ic_sex_boy, shadowOf(((ImageView) line(group, 0).findViewById(R.id.sex_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_sex_girl, shadowOf(((ImageView) line(group, 1).findViewById(R.id.sex_iv)).getDrawable()).getCreatedFromResId());

        line(group, 0).findViewById(R.id.copyTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the line's own text on the clipboard and confirms with a toast.
        assertEquals("在想今天要找个什么理由和你说话。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linesAfterTheFirstPageAreForMembers() throws Exception {
        VerbalTrickListFragment list = openType(0);
        // Asking for the row just past the last entry scrolls to the list's end, which asks for
        // page 2.
        FromLauncher.row(list.recyclerView, list.dataList.size());
        // For a non-member the page 2 request ends with the membership dialog and not with more
        // lines.
        TestServer.waitUntil(() -> list.dialog != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("开通会员查看更多话术", ((TextView) dialog.findViewById(R.id.text_confirm)).getText().toString());
        assertEquals("the first page stays", 11, list.dataList.size());
        assertEquals("开通会员", ((TextView) dialog.findViewById(R.id.button_confirm_positive)).getText().toString());
        dialog.findViewById(R.id.button_confirm_positive).performClick();
        // The dialog's positive button opens the membership screen; shown fails if it is not the
        // screen now on top.
        FromLauncher.shown(main, OpenMemberFragment.class);
    }

    @Test
    public void searchAsksForARatingThenFindsLinesOfEveryType() throws Exception {
        // Row 1 is the home's search row.
        FromLauncher.row(home.recyclerView, 1).findViewById(R.id.seach_item).performClick();
        VerbalTrickSearchFourFragment search = FromLauncher.shown(main, VerbalTrickSearchFourFragment.class);
        View screen = search.getView();

        // 话术搜索 is for members
        screen.findViewById(R.id.tab_search).performClick();
        // The 话术搜索 tab refuses a non-member with a dialog and does not search.
        screen.findViewById(R.id.search_btn).performClick();
        assertEquals("仅限会员观看", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm)).getText().toString());
        // Dismissing it means the next latest dialog is the rating prompt and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // 热门搜索 asks for a rating first
        screen.findViewById(R.id.tab_hot_words).performClick();
        search.searchInput.setText("早安");
        screen.findViewById(R.id.search_btn).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("小编制作不易，动动小手给个评价解锁话术", ((TextView) rate.findViewById(R.id.text_confirm)).getText().toString());
        // The negative button opens this app's store page through a market link.
        rate.findViewById(R.id.button_confirm_negative).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

        // After the rating prompt, a second tap on search goes straight to the results.
        screen.findViewById(R.id.search_btn).performClick();
        VerbalTrickListFragment list = FromLauncher.shown(main, VerbalTrickListFragment.class);
        TestServer.waitUntil(() -> list.dataList.size() > 1);
        // 2 is the header plus the single matching group.
        assertEquals(2, list.dataList.size());
        assertTrue(FromLauncher.texts(FromLauncher.row(list.recyclerView, 1)).startsWith("早安怎么说|"));

        // a new search from the list's header
        View header = FromLauncher.row(list.recyclerView, 0);
        ((EditText) header.findViewById(R.id.message_edit)).setText("晚安");
        header.findViewById(R.id.search_btn).performClick();
        // The size stays 2, so the wait also checks that row 1 now holds the new result.
        TestServer.waitUntil(() -> list.dataList.size() > 1 && FromLauncher.texts(FromLauncher.row(list.recyclerView, 1)).startsWith("晚安怎么说|"));
        assertEquals(2, list.dataList.size());
    }
}
