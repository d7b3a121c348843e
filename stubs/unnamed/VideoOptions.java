// Plain stand-in for a class of an ad SDK that is not served: video options of a native ad,
// which are built and ignored. Short names are those the app's code calls.
package unnamed;

public class VideoOptions {

    public static class Builder {

        /** Sets whether the video starts muted. */
        public Builder a(boolean startMuted) {
            return this;
        }

        /** Builds the options. */
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
