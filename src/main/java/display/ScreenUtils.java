package display;

import android.content.res.Resources;

/**
 * Screen size in pixels, for code that has no Context at hand.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        // Read fresh on each call; nothing is cached here.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
