// Stand-in for the BeiZi ad SDK (com.beizi.fusion, not served): with no ad network here, init only
// takes note of the call.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    /** The custom controller and the extra string are unused here; SplashActivity passes null for both. */
    public static void init(Context context, String appId, Object customController, String extra, String oaid) {
    }
}
