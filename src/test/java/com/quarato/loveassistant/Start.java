/*
 * Boots the app on Robolectric the way a tap on its launcher icon does, and reports its first
 * screens. open() starts the local server through TestServer, builds the activity the manifest
 * names as launcher, agrees to its privacy dialog, builds MainFourActivity from the intent the
 * splash asked to start, and waits until the home fragment has its case tabs; other tests call it
 * to reach the main screen. show() takes the same path and prints the bottom bar, home rows, case
 * tabs and the My tab's page. main() runs show() through JUnitCore and turns the outcome into the
 * process's exit status.
 */
package com.quarato.loveassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.fragment.MainFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.FMItemBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: starts the server stand-in, builds the launcher activity that the manifest
 * names on Robolectric, agrees to the privacy dialog and prints what the first screens show.
 * main() runs it through JUnitCore, so it needs no surefire; the tests reach the main screen
 * through open().
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Runs this class's tests in-process; the RunWith annotation still puts them under
     * Robolectric's runner, so no build tool is needed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            // Only failures print here, each as its full stack trace; a passing run shows just
            // what show() prints.
            System.out.println(failure.getTrace());
        }
        // Status 0 only when every test passed, so a script can tell the outcome apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Opens the launcher activity, agrees to its privacy dialog and builds the activity it starts
     * (MainFourActivity), with the home rows and case tabs loaded from the server; the finished
     * launcher activity is taken down as Android does.
     */
    public static ActivityController<MainFourActivity> open() throws Exception {
        // The server must be up, and its address published, before any app class reads it;
        // repeated calls reuse the first server.
        TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is not hard-coded: the package manager resolves the manifest's launch
        // intent, and the class it names is loaded by reflection.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so the privacy dialog is already on screen when
        // the next step looks for it.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Takes the most recently shown dialog to be the privacy dialog, which holds on a first
        // run.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm_positive).performClick();
        // Robolectric records the start rather than performing it; the recorded intent, extras
        // included, is built into the main activity here.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MainFourActivity> main = Robolectric.buildActivity(MainFourActivity.class, next).setup();
        // The splash is taken down only after the main activity is set up, the order in which
        // Android finishes a launcher that started another activity.
        splash.pause().stop().destroy();
        // fragments[0] is the home page; waitUntil runs the main looper until the server's case
        // tabs arrive, or fails after ten seconds.
        final IndexFourFragment index = (IndexFourFragment) main.get().findFragment(MainFragment.class).fragments[0];
        TestServer.waitUntil(() -> !index.classifies.isEmpty());
        return main;
    }

    @Test
    public void show() throws Exception {
        System.out.println("LoveServer: " + TestServer.start());
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Launcher: " + app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        MainFourActivity activity = open().get();
        System.out.println("Privacy dialog agreed; now on " + activity.getClass().getSimpleName());

        MainFragment main = activity.findFragment(MainFragment.class);
        StringBuilder tabs = new StringBuilder();
        // Each bottom-bar item is a group whose child at index 1 is its label.
        for (int i = 0; i < main.bottomBar.getChildCount(); i++) {
            tabs.append(i == 0 ? "" : " | ").append(((TextView) ((ViewGroup) main.bottomBar.getChildAt(i)).getChildAt(1)).getText());
        }
        System.out.println("Tabs: " + tabs);

        IndexFourFragment index = (IndexFourFragment) main.fragments[0];
        System.out.println("Home rows:");
        for (VerbalTrickItemBean row : index.verbalTricks) {
            System.out.println("  " + describe(row));
        }
        StringBuilder classifies = new StringBuilder();
        for (ClassifyBean classify : index.classifies) {
            classifies.append(classifies.length() == 0 ? "" : " | ").append(classify.title);
        }
        System.out.println("Case tabs: " + classifies);
        // A showing dialog that holds R.id.iv_image is reported as the guide video dialog laid
        // over the main screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_image) != null) {
                System.out.println("Over it: the first-run guide video dialog");
            }
        }

        // Taps the My tab with no login; idle() lets the switch run, and a hidden fragments[4]
        // (the login page) means MyFragment is shown instead.
        main.bottomBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("My tab (not logged in) shows: " + (main.fragments[4].isHidden() ? "MyFragment" : "LoginFragment"));
    }

    /**
     * Labels a home row by its ViewType code; codes not listed print their number, and a type 9
     * row with FMs A and B prints "FMs: A, B".
     */
    private static String describe(VerbalTrickItemBean row) {
        switch (row.ViewType) {
            case 1:
                return "banners: " + row.bannerList.size();
            case 2:
                return "search box";
            case 4:
                return "shortcut row";
            case 5:
                return "question type: " + row.questionTimeBean.title;
            case 7:
                return "FM: " + row.fmItemBean.title;
            case 8:
                return "title: " + row.titleItemBean.titleName;
            case 9:
                StringBuilder fms = new StringBuilder();
                for (FMItemBean fm : row.fmItemBeans) {
                    fms.append(fms.length() == 0 ? "" : ", ").append(fm.title);
                }
                return "FMs: " + fms;
            case 12:
                return "header";
            default:
                return "row type " + row.ViewType;
        }
    }
}
