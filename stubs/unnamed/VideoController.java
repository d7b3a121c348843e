// Plain stand-in for a class of an ad SDK that is not served: the video of a native ad, which
// has none. Short names are those the app's code calls.
package unnamed;

public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean b() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {

        /** The video has ended. */
        public void d() {
        }
    }
}
