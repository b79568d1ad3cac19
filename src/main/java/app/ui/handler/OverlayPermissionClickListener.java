/*
 * Click handler that toggles the floating-icon preference after making sure the app may draw
 * overlays. On API 23 and above without that permission, it opens the system overlay settings for
 * this package and stops. Otherwise it flips the stored KEY_FLOAT_ICON_ENABLED flag and swaps the
 * switch image to match.
 */
package app.ui.handler;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.config.AppConstants;
import app.util.PrefsUtil;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class OverlayPermissionClickListener implements View.OnClickListener {

    public final PersonInfoFourActivity activity;

    public OverlayPermissionClickListener(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        boolean canDrawOverlays;
        // Below API 23 the overlay permission is granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            canDrawOverlays = Settings.canDrawOverlays(this.activity);
            if (!canDrawOverlays) {
                // Ask for the overlay permission before toggling the floating icon
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName()));
                // Request code 10 lets the activity recognise the return from settings in
                // onActivityResult. The toggle is not applied on this tap.
                this.activity.startActivityForResult(intent, 10);
                return;
            }
        }
        // Defaults to false when nothing is stored, so the first tap with the permission granted
        // turns the icon on.
        boolean enabled = (boolean) PrefsUtil.get(this.activity, AppConstants.KEY_FLOAT_ICON_ENABLED, false);
        if (enabled) {
            this.activity.floatIconImage.setImageResource(R.drawable.community_switch_close_black);
            PrefsUtil.put(this.activity, AppConstants.KEY_FLOAT_ICON_ENABLED, false);
        } else {
            this.activity.floatIconImage.setImageResource(R.drawable.community_switch_open_red);
            PrefsUtil.put(this.activity, AppConstants.KEY_FLOAT_ICON_ENABLED, true);
        }
    }
}
