// Stand-in for the licence server (not served here): it always refuses.
package licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.themes.LicenseListener;
import app.themes.LicenseResponse;

public class LicenseServer {

    /** Calls listener.show(), then posts FAILED on the main looper. */
    public static void check(Context context, LicenseListener listener) {
        listener.show();
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onLicenseResponse(LicenseResponse.LicenseStatus.FAILED));
    }
}
