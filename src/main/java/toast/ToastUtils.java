/*
 * Static helpers that show an Android Toast from text or a string resource. Each helper checks the
 * shared enabled flag, or delegates to a helper that does.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * A public static mutable flag read on every call, so setting it false silences every helper
     * at once.
     */
    public static boolean enabled = true;

    public static void showShort(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context context, CharSequence text) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Java overload rules send any int here as a resource id, so show(context, 5) looks up
     * resource 5 instead of showing the text "5".
     */
    public static void showShort(Context context, int resId) {
        if (enabled) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(Context context, int resId) {
        if (enabled) {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The duration goes straight to Toast.makeText, whose constants are LENGTH_SHORT and
     * LENGTH_LONG.
     */
    public static void showText(Context context, CharSequence text, int duration) {
        if (enabled) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void showResource(Context context, int resId, int duration) {
        if (enabled) {
            Toast.makeText(context, resId, duration).show();
        }
    }

    /**
     * This helper and the ones below are aliases. They route through showShort or showText, so
     * each one still checks enabled.
     */
    public static void show(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void show(Context context, int resId) {
        showShort(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        showText(context, text, duration);
    }

    public static void showMessage(Context context, CharSequence text) {
        showShort(context, text);
    }

    public static void showWithDuration(Context context, CharSequence text, int duration) {
        showText(context, text, duration);
    }
}
