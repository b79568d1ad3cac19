package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the Banner library's ImageLoader (com.youth.banner, not served by any registry
 * here): the app's loader fills each page's ImageView from the path it was given.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
