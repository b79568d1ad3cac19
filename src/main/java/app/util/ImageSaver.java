package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.AppContext;

/**
 * Picture files: writing a bitmap as JPEG, reading one back, finding a picked picture's file, and
 * shrinking a picture before it is uploaded.
 */
public class ImageSaver {

    /**
     * Writes the bitmap to path as a JPEG, creating the folders on the way.
     *
     * @return whether the file was written
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        // The result is ignored: when the folders can't be made, FileOutputStream throws and false
        // is returned.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 for the saved copy; what compress returns is the result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed whether compress succeeded or threw.
            closeQuietly(out);
        }
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The file path behind a content:// uri from the gallery, or null when the provider has none.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, as a missing cursor does.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scales the picture at path down to fit maxWidth by maxHeight (never up) and writes it as a
     * JPEG of the given quality into the app's cache folder.
     *
     * @return the new file's path, or the original path when the picture cannot be read or written
     */
    public static String compressImage(String path, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Not a readable image: the original path is returned.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The largest power of two that still leaves a side at or above its limit. 4000x3000 into
        // 1080x1080 gives 2 (2000x1500), since 4 would give 1000x750.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        // An exact fit after sampling, never above 1: 2000x1500 into 1080x1080 gives min(0.54,
        // 0.72) = 0.54, so 1080x810.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // Done only when scale < 1, so scaled is a different bitmap from the one recycled.
            bitmap.recycle();
            bitmap = scaled;
        }

        // A name from the current time in the cache folder; CacheUtils.clear removes these files.
        File out = new File(AppContext.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            closeQuietly(stream);
            // Recycled in every case; the caller gets only the path.
            bitmap.recycle();
        }
    }

    private static void closeQuietly(FileOutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
