package options;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import app.ui.dialog.TitleBarConfig;

/**
 * The app's Glide request options: built from a transformation (or from a title bar's colour) and
 * handed to ImageLoader's apply. Its setters return ImageOptions, so a chain can be kept in an
 * ImageOptions field.
 */
public class ImageOptions extends RequestOptions {

    public static ImageOptions create(Transformation<Bitmap> transformation) {
        // The cast holds because transform returns the options object it was called on, which is
        // this ImageOptions.
        return (ImageOptions) new ImageOptions().transform(transformation);
    }

    /**
     * Gives the same result as create, as does ofTransform.
     */
    public static ImageOptions forTransform(Transformation<Bitmap> transformation) {
        return create(transformation);
    }

    public static ImageOptions ofTransform(Transformation<Bitmap> transformation) {
        return create(transformation);
    }

    /**
     * Options whose placeholder is the title bar's colour, for pictures shown under that bar.
     */
    public static ImageOptions from(TitleBarConfig config) {
        // config.color is used as a colour value, not a resource id, so it is wrapped in a
        // ColorDrawable.
        return (ImageOptions) new ImageOptions().placeholder(new ColorDrawable(config.color));
    }

    /**
     * Shows the given colour resource when the picture fails to load.
     */
    public ImageOptions withColorRes(int colorRes) {
        return (ImageOptions) error(colorRes);
    }

    /**
     * Overridden only to narrow the return type, so a chain that starts with placeholder(int)
     * stays an ImageOptions.
     */
    @Override
    public ImageOptions placeholder(int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }
}
