// Plain stand-in for a class of an ad SDK that is not served: video options of a native ad,
// which are built and ignored.
package unnamed;

public class VideoOptions {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
