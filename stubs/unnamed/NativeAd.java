// Plain stand-in for a class of an ad SDK that is not served: holds the image type of a native
// ad's assets. Short names are those the app's code calls.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        /** The image as a drawable. */
        public abstract Drawable a();
    }
}
