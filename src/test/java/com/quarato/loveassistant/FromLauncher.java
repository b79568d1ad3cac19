package com.quarato.loveassistant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jin.rainbow.ui.bottombar.BottomBar;
import com.quarato.loveassistant.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConstants;
import app.util.PrefsUtil;

/**
 * Test helper: opens the app from its launcher as a person does (privacy dialog, main screen),
 * switches tabs, signs in by SMS code (read from the server's log), and finds and taps what the
 * screens show. Call TestServer.start() first.
 */
public final class FromLauncher {

    private FromLauncher() {
    }

    /** The main screen as Start.open() reaches it from the launcher (privacy dialog agreed). */
    public static MainFourActivity openMain() throws Exception {
        MainFourActivity main = Start.open().get();
        settle();
        return main;
    }

    /** Taps a tab of the bottom bar: 0 首页, 1 我听, 2 发现, 3 我的. */
    public static void tab(MainFourActivity main, int position) {
        BottomBar bar = main.findFragment(MainFragment.class).bottomBar;
        bar.getChildAt(position).performClick();
        settle();
    }

    /** Runs what is due on the main thread, layout passes included. */
    public static void settle() {
        // Each pass moves the clock 20 ms and runs what is due by then. Three passes (60 ms in
        // all) also run work that was posted by work that just ran, such as a second layout pass.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The newest fragment of the class in the activity, once its view is made and shown. */
    public static <T extends SupportFragment> T shown(MainFourActivity main, Class<T> type) throws Exception {
        TestServer.waitUntil(() -> {
            T f = main.findFragment(type);
            return f != null && f.getView() != null && f.isVisible();
        });
        return main.findFragment(type);
    }

    /** The view of the list's row at position, laid out so that it is bound. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView lays out no rows until it has a size. The width is exactly 1080 and the
        // height at most 20000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        // Measuring and laying out again after the scroll binds the rows that the scroll brought
        // into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // The message names the item count, so a list that is too short is told apart from a
            // row that is not laid out.
            throw new AssertionError("row " + position + " of " + list.getAdapter().getItemCount() + " is not laid out");
        }
        return holder.itemView;
    }

    /** The texts of a view and everything in it, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone TextViews are skipped. Each visible one adds its text and a trailing
        // "|", so texts "a" and "b" give "a|b|", and a view with no TextView gives "".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Signs in on the 我的 tab's login page with an SMS code: taps 获取验证码, reads the code the
     * server wrote to its log, enters it and taps 登录. Returns the stored token.
     */
    public static String signIn(MainFourActivity main, String phone) throws Exception {
        tab(main, 3);
        // fragments[4] is the login page that the 我的 tab shows while nobody is signed in.
        View login = main.findFragment(MainFragment.class).fragments[4].getView();
        ((EditText) login.findViewById(R.id.et_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_edit_code)).setText(smsCode(login.findViewById(R.id.tv_send_code), phone));
        // the code's own answer shows its toast; wait for it, so that it can't come after the login's
        TestServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        login.findViewById(R.id.btn_login).performClick();
        // The token is stored only when the login answer has arrived; until then it reads as "".
        TestServer.waitUntil(() -> !"".equals(PrefsUtil.get(main, AppConstants.TOKEN, "")));
        settle();
        return (String) PrefsUtil.get(main, AppConstants.TOKEN, "");
    }

    /** Taps the send-code view and returns the code the server wrote to its log for the phone. */
    public static String smsCode(View send, String phone) throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush makes every println reach the log at once. System.out is put back in the
        // finally block, even when the wait times out.
        System.setOut(new PrintStream(new Tee(out, log), true, "UTF-8"));
        // The phone goes into the pattern as it is, so a phone of digits only matches itself
        // literally.
        Pattern line = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        try {
            send.performClick();
            TestServer.waitUntil(() -> line.matcher(log.toString("UTF-8")).find());
        } finally {
            System.setOut(out);
        }
        // The log is matched again because the waiting lambda keeps no matcher. find() succeeds
        // here, since the wait returned only after a match.
        Matcher code = line.matcher(log.toString("UTF-8"));
        code.find();
        return code.group(1);
    }

    /** Writes to both streams: keeps what the server prints, and still prints it. */
    public static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        public Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        /**
         * Synchronized, so that one write reaches both streams before another thread's write
         * starts.
         */
        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
