package imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's picture loader, on Glide: ImageLoader.with(context).load(url), optionally
 * .apply(options) or .placeholder(res), then .into(imageView).
 */
public class ImageLoader {

    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * An answer can come back after its page was closed: Glide refuses a destroyed activity, so the
     * picture then loads through the application.
     */
    public static ImageLoader with(Context context) {
        // Glide refuses a destroyed activity, which is why this check exists; withActivity does no
        // such check.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            context = context.getApplicationContext();
        }
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader withActivity(Activity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public Request load(String url) {
        // Each load call gives a new Request; nothing starts until into.
        return new Request(requestManager.load(url));
    }

    /**
     * One picture's load, started by into.
     */
    public static class Request {

        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request apply(RequestOptions options) {
            // The same builder is changed in place. Options apply in call order, and later ones
            // override earlier ones.
            builder.apply(options);
            return this;
        }

        public Request placeholder(int resourceId) {
            builder.apply(RequestOptions.placeholderOf(resourceId));
            return this;
        }

        public void into(ImageView imageView) {
            // The load starts here and is tied to the lifecycle the RequestManager came from.
            builder.into(imageView);
        }
    }
}
