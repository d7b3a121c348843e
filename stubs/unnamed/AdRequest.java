// Plain stand-in for a class of an ad SDK that is not served: the app only builds requests
// and hands them over; no ad ever loads.
package unnamed;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
