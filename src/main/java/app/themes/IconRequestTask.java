package app.themes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication;

/**
 * Builds the icon request mail (device info, then label and component of every launcher app) and
 * sends it to the mail app in CandyBarApplication.requestProperty, then runs the callback.
 */
public class IconRequestTask extends BackgroundTask {

    protected final Context context;
    private final Runnable callback;
    /**
     * Filled in doInBackground and read only in onPostExecute, which runs after it.
     */
    private final StringBuilder text = new StringBuilder();

    public IconRequestTask(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Mail subject without the app name. */
    protected String getSubject() {
        return "Icon Request ";
    }

    /** Adds lines after the device info; nothing for a regular request. */
    protected void appendExtra(StringBuilder text) {
    }

    @Override
    public boolean doInBackground() {
        // Order: device info, then subclass lines, then one block per launcher activity.
        text.append(DeviceInfo.getText(context)).append("\r\n");
        appendExtra(text);
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Every MAIN/LAUNCHER activity, so an app with several launcher activities appears several
        // times.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            text.append(info.loadLabel(pm)).append("\r\n")
                    .append(info.activityInfo.packageName).append('/').append(info.activityInfo.name)
                    .append("\r\n\r\n");
        }
        // Always true; an exception thrown above ends the task without onPostExecute or the
        // callback.
        return true;
    }

    @Override
    public void onPostExecute(boolean success) {
        if (success) {
            String email = context.getString(R.string.regular_request_email);
            // An empty request address falls back to the developer address.
            if (email.isEmpty()) {
                email = context.getString(R.string.dev_email);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
            intent.putExtra(Intent.EXTRA_SUBJECT, getSubject() + context.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            // Targets the mail app chosen earlier; a null component leaves the intent implicit.
            intent.setComponent(CandyBarApplication.requestProperty.getComponentName());
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A missing or refusing mail app is only logged, and the callback still runs.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.error("Icon request: " + e);
            }
        }
        callback.run();
    }
}
