// Stand-in for the Google Mobile Ads SDK (not served here): real member names, no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Set only by tests: when true, native loads deliver null and interstitial loads fail. */
    public static boolean noFill;

    /**
     * Does nothing here, unlike the real SDK, which starts itself up.
     */
    public static void initialize(Context context) {
    }
}
