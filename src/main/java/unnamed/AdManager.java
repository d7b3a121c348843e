/*
 * Shows two kinds of ads through the Google Mobile Ads SDK. loadNativeAd keeps the target layout
 * hidden until a native ad arrives, then hands the inflated view to a binder such as
 * populateNativeAd. Interstitials use instance state: initInterstitial creates the ad and requests
 * the first load, and showInterstitial shows it if it is loaded or else calls the callback at
 * once. Each close, and the first failure after a show, requests a new ad, so one ad is kept ready
 * between shows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelvalix.videodownloader.R;

import java.util.List;

public class AdManager {
    /**
     * Set when a failed load has been retried and cleared by each show, so a run of failures adds
     * at most one extra request per show.
     */
    private boolean adShown = false;
    private InterstitialAd interstitialAd;
    private static AdManager instance;

    /**
     * Callback of the most recent show that found an ad loaded; it is invoked when the
     * interstitial closes.
     */
    private AdCloseCallback adCallback;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards; the
     * public constructor can still make separate instances with their own state.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager() {
    }

    /**
     * Uses the media view for video content and the image view otherwise. Each optional asset view
     * is shown or hidden according to whether the ad supplies it. setNativeAd is called last,
     * after every asset view has been assigned.
     */
    public static void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // Only the first image is displayed; an ad with no images leaves the image view empty.
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView())
                .setText(nativeAd.getCallToAction());

        // A missing icon collapses its view with GONE, while a missing price, store, rating or
        // advertiser uses INVISIBLE, which keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts an asynchronous request using the unit id from resources; the layout becomes visible
     * only when an ad loads, so a failed request leaves it GONE.
     */
    public static void loadNativeAd(Activity context, FrameLayout layout, NativeAdBinder binder) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.ads_native));

        layout.setVisibility(View.GONE);
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            // OnUnifiedNativeAdLoadedListener implementation.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) context.getLayoutInflater().inflate(R.layout.ad_unified, null);

            // With a null binder, the inflated view is still shown but none of its assets are
            // filled in.
            if (binder != null) {
                binder.bind(unifiedNativeAd, adView);
            }
            // Replaces any ad added by an earlier call instead of stacking views.
            layout.removeAllViews();
            layout.addView(adView);
            layout.setVisibility(View.VISIBLE);

        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Fills an inflated native ad view; populateNativeAd matches this signature.
     */
    public interface NativeAdBinder {
        void bind(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView);
    }

    /**
     * Must run before showInterstitial, because requestInterstitial and the not-ready path of
     * showInterstitial use the ad created here.
     */
    public void initInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.full_id_after_view_video));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (adCallback != null)
                    adCallback.onAdClosed();
                // Requesting on close prepares an ad for the following show.
                requestInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // retry the request only once until the next show
                if (!adShown) {
                    adShown = true;
                    requestInterstitial();
                }
            }
        });
        requestInterstitial();
    }

    private void requestInterstitial() {
        // Skips the request while a load is in flight or an ad is already waiting, so repeated
        // calls do not stack requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice("C3F65DDB098CC49D290AFF73A7A484FE")
                    .build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * When nothing is loaded, the caller is not kept waiting: a new load is requested and the
     * callback runs right away, as if an ad had been closed.
     */
    public void showInterstitial(AdCloseCallback callback) {
        if (isInterstitialReady()) {
            // Cleared so that a failure while loading the next ad gets its single retry again.
            adShown = false;
            adCallback = callback;
            interstitialAd.show();
        } else {
            requestInterstitial();
            callback.onAdClosed();
        }
    }

    private boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Lets a caller resume its own flow once the interstitial is dismissed or skipped.
     */
    public interface AdCloseCallback {
        void onAdClosed();
    }
}
