package version;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, sent with the home page requests.
 */
public class VersionUtil {

    /**
     * The manifest's versionName.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
