package app.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders (internal and external), which hold the downloaded pictures
 * and web pages.
 */
public class CacheUtils {

    public static void clear(Context context) {
        deleteContents(context.getCacheDir());
        // Null when shared storage is not available; deleteContents returns on null.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // Children first, because delete() fails on a folder that still has files. The two
                // cache folders themselves are kept.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
