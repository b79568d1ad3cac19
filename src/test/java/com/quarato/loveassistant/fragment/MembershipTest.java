/*
 * Robolectric tests of the member purchase pages, run signed in or as a guest with the test server
 * running. openApp() copies System.out into log through FromLauncher.Tee, so tests can search the
 * server's printed order bodies for the rights id and pay type. restore() puts the console back
 * and clears the result set on PayTask, so one test's state does not reach the next. With no
 * result set, a payment ends without success; with PAID set, the page shows a success dialog,
 * found by its title through dialogTitled. Confirming that dialog copies a WeChat id and closes
 * the page.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Job 14, membership: OpenMemberFragment from the My tab's "开通会员" row, PayFourFragment, and
 * the pay results. The server's log (its stdout, read here as a person would) shows the orders it
 * creates; none is ever paid. The activation code screen is tested from the home's entry in
 * IndexFourFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * The result handed to PayTask.setResultForTest so that the next payments are treated as paid.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={}";

    /**
     * Collects everything printed while a test runs, the server's order log included.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream console;
    private MainFourActivity main;
    private MainFragment mainFragment;

    @Before
    public void openApp() throws Exception {
        TestServer.start();
        console = System.out;
        // Tee writes each print both to the buffer and to the real console; autoflush pushes each
        // println through to the buffer at once.
        System.setOut(new PrintStream(new FromLauncher.Tee(log, console), true));
        main = FromLauncher.openMain();
        mainFragment = main.findFragment(MainFragment.class);
        // the home's answer brings the tutor's WeChat id and the pay-success message
        TestServer.waitUntil(() -> ((IndexFourFragment) mainFragment.fragments[0]).homePage != null);
    }

    @After
    public void restore() {
        System.setOut(console);
        PayTask.setResultForTest(null);
    }

    @Test
    public void anAlipayOrderOpensTheMembershipOnlyWhenAlipaySaysPaid() throws Exception {
        FromLauncher.signIn(main, "13800002222");
        OpenMemberFragment member = openMemberPage();
        String shown = FromLauncher.texts(member.rightsRecycler);
        assertTrue(shown, shown.contains("月度会员|") && shown.contains("季度会员|") && shown.contains("年度会员|"));

        // The second rights row costs 88.0, as the pay dialog shows, and has the id r2 in the
        // order that is logged.
        member.rightsRecycler.getChildAt(1).performClick();
        member.payButton.performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("应付：￥88.0", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());

        // the stand-in Alipay answers "cancelled": the order stays unpaid and the page open
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.pay_alipay_layer).performClick();
        // The test waits for any new toast rather than a given text, since only the growing toast
        // count is known.
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The Alipay channel sends payType 2 in the order the server logged.
        assertTrue(log.toString(), log.toString().contains("\"rightsId\":\"r2\",\"payType\":\"2\""));
        assertNull(dialogTitled("会员开通成功"));
        assertSame(member, main.findFragment(OpenMemberFragment.class));

        // The same dialog is used again; with PAID set, this second Alipay order ends in the
        // success dialog.
        PayTask.setResultForTest(PAID);
        pay.findViewById(R.id.pay_alipay_layer).performClick();
        TestServer.waitUntil(() -> dialogTitled("会员开通成功") != null);
        Dialog opened = dialogTitled("会员开通成功");
        assertEquals("支付成功！请添加客服微信 lianai_kefu01 领取会员专属资料", text(opened, R.id.text_confirm));

        // Confirming copies the WeChat id to the clipboard and closes the member page.
        opened.findViewById(R.id.button_confirm_positive).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lianai_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(main.findFragment(OpenMemberFragment.class));
    }

    @Test
    public void weChatPayFindsNoWeChat() throws Exception {
        FromLauncher.signIn(main, "13800003333");
        OpenMemberFragment member = openMemberPage();

        // Choosing the year row moves the check to it and, for a signed-in user, starts a WeChat
        // order at once, logged as r1 with payType 1.
        member.yearLayout.performClick();
        assertEquals(R.drawable.ic_pay_checked, imageOf(member.yearCheckIcon));
        assertEquals(R.drawable.ic_pay_unchecked, imageOf(member.monthCheckIcon));
        TestServer.waitUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(log.toString(), log.toString().contains("\"rightsId\":\"r1\",\"payType\":\"1\""));
        assertSame(member, main.findFragment(OpenMemberFragment.class));
    }

    @Test
    public void aGuestIsSentToLoginBeforeAnyOrder() throws Exception {
        // as the chat lines' member prompts open it (VerbalTrickSearchLoginCallback)
        main.start(OpenMemberFragment.newInstance());
        idle();
        OpenMemberFragment member = main.findFragment(OpenMemberFragment.class);
        // The loaded rights list has three rows, so after this wait the month row is bound to
        // data.
        TestServer.waitUntil(() -> member.rightsRecycler.getChildCount() == 3);

        member.monthLayout.performClick();
        idle();
        assertEquals("尚未登录，请登录后购买", ShadowToast.getTextOfLatestToast());
        assertNotNull(main.findFragment(LoginFragment.class));
        // No "order created" line in the log means no order reached the server.
        assertFalse(log.toString().contains("order created"));
    }

    @Test
    public void payPageOrdersTheChosenRightAndClosesWhenPaid() throws Exception {
        FromLauncher.signIn(main, "13800004444");
        // as PayDialogCallback starts it with the word rights (rights/words/list)
        main.start(PayFourFragment.newInstance("r11", "30.0", "话术会员", 3));
        idle();
        PayFourFragment pay = main.findFragment(PayFourFragment.class);
        assertEquals("话术会员", text(pay.getView(), R.id.pay_goods_title));
        assertEquals("应付：￥30.0", text(pay.getView(), R.id.pay_goods_price));

        // WeChat is the first channel
        pay.getView().findViewById(R.id.pay_four_submit).performClick();
        TestServer.waitUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(log.toString().contains("\"rightsId\":\"r11\",\"payType\":\"1\""));

        // Choosing Alipay moves the check; each submit after this makes a new r11 order with
        // payType 2.
        pay.getView().findViewById(R.id.pay_four_alipay).performClick();
        assertEquals(R.drawable.ic_pay_checked, imageOf(pay.alipayCheck));
        int toasts = ShadowToast.shownToastCount();
        pay.getView().findViewById(R.id.pay_four_submit).performClick();
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(log.toString().contains("\"rightsId\":\"r11\",\"payType\":\"2\""));
        // The unpaid order leaves the pay page open with no success dialog showing.
        assertNull(dialogTitled("支付成功"));
        assertSame(pay, main.findFragment(PayFourFragment.class));

        PayTask.setResultForTest(PAID);
        pay.getView().findViewById(R.id.pay_four_submit).performClick();
        TestServer.waitUntil(() -> dialogTitled("支付成功") != null);
        Dialog paid = dialogTitled("支付成功");
        assertEquals("支付成功！请添加客服微信 lianai_kefu01 领取会员专属资料", text(paid, R.id.text_confirm));
        // Confirming the success dialog closes the pay page.
        paid.findViewById(R.id.button_confirm_positive).performClick();
        idle();
        assertNull(main.findFragment(PayFourFragment.class));
    }

    private OpenMemberFragment openMemberPage() throws Exception {
        // The My page in slot 3 holds the open-member row, which is clicked as a user would.
        mainFragment.fragments[3].getView().findViewById(R.id.rl_myHesume_open_member).performClick();
        idle();
        OpenMemberFragment member = main.findFragment(OpenMemberFragment.class);
        TestServer.waitUntil(() -> member.rightsRecycler.getChildCount() == 3);
        return member;
    }

    /** The showing dialog with this title, or null. */
    private static Dialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View titleView = dialog.findViewById(R.id.title_confirm);
            if (dialog.isShowing() && titleView instanceof TextView && title.equals(((TextView) titleView).getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(ImageView view) {
        // Robolectric records the resource a drawable was made from, so check icons can be
        // compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
