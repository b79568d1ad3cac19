package version;

import android.content.Context;

/**
 * The app's own version, as the video teaching page names it; the same as VersionUtil.
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        // Delegates, so both classes always return the same value.
        return VersionUtil.getVersionName(context);
    }
}
