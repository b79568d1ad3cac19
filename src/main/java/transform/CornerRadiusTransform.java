package transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for list covers: crops the picture to fill the target, then rounds its
 * corners by the given radius in pixels.
 */
public class CornerRadiusTransform extends BitmapTransformation {

    private static final String ID = "transform.CornerRadiusTransform";
    /**
     * Encoded once, and these bytes go into every disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public CornerRadiusTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are rounded at the final size. If the corners were
        // rounded first, the crop could cut them away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    // Glide keys its caches on equals, hashCode and the disk cache key, so two transforms with the
    // same radius share cached pictures.
    @Override
    public boolean equals(Object o) {
        // Must agree with hashCode and updateDiskCacheKey, since all three depend on radius alone.
        return o instanceof CornerRadiusTransform && ((CornerRadiusTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives ID.hashCode() * 31 + 8.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes radius as 4 big-endian bytes, so 8 becomes 00 00 00 08. Changing ID or this
        // layout leaves old disk cache entries unreachable.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
