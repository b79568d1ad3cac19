/*
 * Robolectric tests that open the update dialog on the main screen with a VersionBean built by
 * version(), tap its buttons, and wait for the installer intent while a local TestServer serves
 * the apk. Setup starts the server, deletes any stored 1.1.0 apk and drains intents the main
 * screen started, so each getNextStartedActivity check sees only what the dialog started. The
 * first test covers updateType 0 and the second covers updateType 1, including reuse of a finished
 * download.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;
import com.quarato.loveassistant.model.VersionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.AppConstants;

/**
 * Job 15, the update: nothing in the app opens UpdateDialog yet, so the test opens it on the main
 * screen with the version a check would bring, and taps its buttons; the server serves the apk.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private MainFourActivity main;
    private String apkUrl;

    @Before
    public void openMain() throws Exception {
        // start returns the server's base URL; the apk path is appended to it.
        apkUrl = TestServer.start() + "static/LoveAssistant-1.1.0.apk";
        main = FromLauncher.openMain();
        // Storage permissions are granted before any download, so neither test depends on a
        // permission prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // a device without the new version's file (apkDirPath outlives a test)
        new File(AppConstants.apkDirPath + "/LoveAssistantApk/1.1.0Love.apk").delete();
        // what the main screen started on its own (its permission request)
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void aNewVersionDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        // a version without a download link shows nothing
        Dialog before = ShadowDialog.getLatestDialog();
        // An empty links string must leave the latest dialog unchanged, meaning no new dialog was
        // created.
        UpdateDialog.showUpdate(main, true, version("", 0));
        assertSame(before, ShadowDialog.getLatestDialog());

        // The title shows the version number, and the body shows the describes text with its p
        // markup gone; trim drops surrounding whitespace.
        UpdateDialog.showUpdate(main, true, version(apkUrl, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0", text(dialog, R.id.text_new_title));
        assertEquals("修复已知问题", text(dialog, R.id.text_new_body).trim());
        assertEquals("忽略", text(dialog, R.id.button_new_dismiss));

        // The dialog is hidden after the tap, but its views are still read below and now carry the
        // download state.
        dialog.findViewById(R.id.button_new_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("下载中", text(dialog, R.id.text_new_title));
        // Waits for the first started activity; only after that is progress checked at 100% and
        // the downloading flag checked as cleared.
        Intent installer = waitForInstaller();
        assertEquals("下载进度：100%", text(dialog, R.id.text_new_body));
        assertFalse(AppConstants.downloading);

        // The saved file is named after the version number plus Love.apk and must match the
        // server's placeholder text exactly.
        File apk = new File(AppConstants.apkDirPath + "/LoveAssistantApk/1.1.0Love.apk");
        assertEquals("LoveServer placeholder file LoveAssistant-1.1.0.apk\n",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void aForcedUpdateKeepsTheDialogAndReusesACompleteDownload() throws Exception {
        UpdateDialog.showUpdate(main, false, version(apkUrl, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View update = dialog.findViewById(R.id.button_new_ok);
        // With updateType 1 the ignore button is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.button_new_dismiss).getVisibility());

        // During a forced download the dialog stays open and the update button is disabled.
        update.performClick();
        assertTrue(dialog.isShowing());
        assertFalse(update.isEnabled());
        waitForInstaller();
        File apk = new File(AppConstants.apkDirPath + "/LoveAssistantApk/1.1.0Love.apk");
        // The downloaded content is kept to compare with the re-download at the end.
        String served = new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8);

        // the next check finds the whole file: it opens the installer at once, with no download
        UpdateDialog.showUpdate(main, false, version(apkUrl, 1));
        // A fresh dialog from the second showUpdate; tapping it must start an activity at once and
        // leave the button enabled, since the whole file is already there.
        update = ShadowDialog.getLatestDialog().findViewById(R.id.button_new_ok);
        update.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertTrue(update.isEnabled());

        // a file shorter than the bytes the progress saw is downloaded again
        Files.write(apk.toPath(), "LOVE".getBytes(StandardCharsets.UTF_8));
        // After the file is overwritten with four bytes, the tap starts nothing immediately; the
        // installer appears only after a new download restores the served content.
        update.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        waitForInstaller();
        assertEquals(served, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    private Intent waitForInstaller() throws Exception {
        Intent[] started = new Intent[1];
        // The lambda stores each polled intent in a one-element array because it can only capture
        // effectively final locals; polling stops at the first non-null intent.
        TestServer.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Always version 1.1.0 with an HTML description; only the link and updateType differ between
     * calls.
     */
    private static VersionBean version(String links, int updateType) {
        VersionBean version = new VersionBean();
        version.number = "1.1.0";
        version.describes = "<p>修复已知问题</p>";
        version.links = links;
        version.updateType = updateType;
        return version;
    }

    /**
     * Reads the text of the view with the given id in the dialog, which must be a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
