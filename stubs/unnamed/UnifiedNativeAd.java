// Plain stand-in for a class of an ad SDK that is not served: the assets of a native ad. No ad
// ever loads, so nothing makes one. Short names are those the app's code calls.
package unnamed;

import java.util.List;

public abstract class UnifiedNativeAd {

    /** Headline. */
    public abstract String a();

    /** Images. */
    public abstract List<NativeAd.Image> b();

    /** Body text. */
    public abstract String c();

    /** Icon, or null. */
    public abstract NativeAd.Image d();

    /** Call to action. */
    public abstract String e();

    /** Advertiser, or null. */
    public abstract String f();

    /** Star rating, or null. */
    public abstract Double g();

    /** Store, or null. */
    public abstract String h();

    /** Price, or null. */
    public abstract String i();

    public abstract VideoController j();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
