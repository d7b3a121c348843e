package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry to the app's Glide API: the request manager is a GlideRequests, as
 * GeneratedAppGlideModuleImpl makes it.
 */
public final class ImageLoader {

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
