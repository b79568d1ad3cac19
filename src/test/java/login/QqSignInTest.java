/*
 * Drives QqLoginHelper's sign-in against a plain Robolectric activity. A background thread named
 * QQLogin hands off to the main thread, which shows an AuthDialog whose sign-in page takes a typed
 * user id. A listener set on the helper singleton in setup records each result or error as a
 * string, so the tests read every outcome from one list.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.connect.auth.AuthDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qq.QqLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class QqSignInTest {

    private Activity activity;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The singleton keeps its listener between tests, so each setup installs a fresh one that
        // feeds this test's list.
        QqLoginHelper.getInstance().setListener(new LoginListener() {
            @Override
            public void onLoginResult(String openId, String accessToken) {
                heard.add("login " + openId + " " + accessToken);
            }

            @Override
            public void onLoginError(String str) {
                heard.add("error " + str);
            }
        });
    }

    /**
     * Starts the sign-in and waits for SecureLibLoadTask's thread, which hands LoginDialogTask to
     * the main thread; then runs the main thread, where the dialog shows and loads its page.
     */
    private void signIn() throws InterruptedException {
        QqLoginHelper.getInstance().login(activity);
        // Only live threads are listed, so a QQLogin thread that has already ended is simply not
        // joined.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("QQLogin".equals(thread.getName())) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDialogSignsInWithWhatTheUserEntered() throws InterruptedException {
        signIn();
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AuthDialog.SignInPage page = AuthDialog.getPage(dialog);
        // Child 0 of the sign-in page shows text containing the app id, child 1 takes the user id,
        // and child 2 submits.
        assertTrue(((TextView) page.getChildAt(0)).getText().toString().contains(QqLoginHelper.APP_ID));

        ((EditText) page.getChildAt(1)).setText("10001");
        page.getChildAt(2).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, heard.size());
        // One result is heard, carrying an open id and an access token of 32 upper-case hex digits
        // each, and the dialog is closed.
        assertTrue(heard.get(0), heard.get(0).matches("login [0-9A-F]{32} [0-9A-F]{32}"));
    }

    @Test
    public void cancellingOrLeavingTheScreenEndsWithoutALogin() throws InterruptedException {
        signIn();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling reports exactly one error and no login; idling the main looper lets that
        // report arrive.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, heard.size());
        assertEquals("error 取消登录", heard.get(0));

        // the screen closes while the secure library loads: no dialog is shown over it
        activity.finish();
        signIn();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, heard.size());
    }
}
