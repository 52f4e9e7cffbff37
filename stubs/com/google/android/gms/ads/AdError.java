// Stand-in for the Google Mobile Ads SDK (not served here): real member names, no network.
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message) {
    }
}
