// Plain stand-in for a class of an ad SDK that is not served: the assets of a native ad. No ad
// ever loads, so nothing makes one.
package unnamed;

import java.util.List;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getBody();

    /** Or null. */
    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    /** Or null. */
    public abstract String getAdvertiser();

    /** Or null. */
    public abstract Double getStarRating();

    /** Or null. */
    public abstract String getStore();

    /** Or null. */
    public abstract String getPrice();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
