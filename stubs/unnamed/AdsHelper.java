// Plain stand-in for a helper of an ad SDK that is not served: no banner ever loads.
package unnamed;

import android.content.Context;

public class AdsHelper {

    public static void loadBanner(Context context, String adUnitId) {
    }
}
