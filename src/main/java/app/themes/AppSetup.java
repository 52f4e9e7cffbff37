package app.themes;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class AppSetup {

    private static boolean initialized;

    /** Starts the ads SDK the first time only. */
    public static void init(Activity activity) {
        // Static flag: later calls in the same process return here without touching the SDK.
        if (initialized) return;
        initialized = true;
        MobileAds.initialize(activity);
    }
}
