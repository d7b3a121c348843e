// Plain stand-in for a class of an ad SDK that is not served: native ad options, which are
// built and ignored.
package unnamed;

public class NativeAdOptions {

    public static class Builder {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
