/*
 * Confirm-dialog callback for the splash screen whose confirm and cancel paths are identical. Both
 * initialise the SDK, store KEY_IS_FIRST_OPEN as false, start MainFourActivity and finish the
 * splash. The user's choice therefore never changes what happens next.
 */
package app.ui.handler;

import android.content.Intent;

import app.config.AppConstants;
import app.ui.dialog.ConfirmDialog;
import app.util.PrefsUtil;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.activity.SplashFourActivity;

public class SplashCallback implements ConfirmDialog.ConfirmCallback {
    public final SplashFourActivity activity;

    public SplashCallback(SplashFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String extra) {
        this.activity.initSdk();
        PrefsUtil.put(this.activity, AppConstants.KEY_IS_FIRST_OPEN, false);
        this.activity.startActivity(new Intent(this.activity, MainFourActivity.class));
        // Finishing removes the splash from the back stack, so pressing back in the main screen
        // does not return to it.
        this.activity.finish();
    }

    @Override
    public void onCancel() {
        // Declining runs the same steps as confirming, so the app moves on either way.
        this.activity.initSdk();
        PrefsUtil.put(this.activity, AppConstants.KEY_IS_FIRST_OPEN, false);
        this.activity.startActivity(new Intent(this.activity, MainFourActivity.class));
        this.activity.finish();
    }
}
