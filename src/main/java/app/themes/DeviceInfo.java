package app.themes;

import android.content.Context;
import android.os.Build;

/** Short device and app description for request and bug report mails. */
public class DeviceInfo {

    public static String getText(Context context) {
        // Stays empty if the package lookup fails; the text is still built.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        // CRLF line ends, matching the mail bodies and report files that embed this.
        return "Manufacturer: " + Build.MANUFACTURER + "\r\n"
                + "Model: " + Build.MODEL + "\r\n"
                + "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\r\n"
                + "App: " + context.getPackageName() + " " + version + "\r\n";
    }
}
