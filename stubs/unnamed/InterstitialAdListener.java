// Plain stand-in for a class of an ad SDK that is not served: the listener of an interstitial.
package unnamed;

public abstract class InterstitialAdListener extends AdListener {
}
