// Plain stand-in for a class of an ad SDK that is not served: native ad options, which are
// built and ignored. Short names are those the app's code calls.
package unnamed;

public class NativeAdOptions {

    public static class Builder {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        /** Builds the options. */
        public NativeAdOptions a() {
            return new NativeAdOptions();
        }
    }
}
