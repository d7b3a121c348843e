// Plain stand-in for a class of an ad SDK that is not served: holds the image type of a native
// ad's assets.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
