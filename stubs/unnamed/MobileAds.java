// Plain stand-in for a class of an ad SDK that is not served: there is nothing to set up.
package unnamed;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
