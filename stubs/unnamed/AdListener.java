// Plain stand-in for a class of an ad SDK that is not served: the ad events a caller may
// override. The stand-in ads never call them.
package unnamed;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
