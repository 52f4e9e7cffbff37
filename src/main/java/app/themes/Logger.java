package app.themes;

import android.util.Log;

/**
 * Writes to android.util.Log and keeps every line in memory for bug reports.
 */
public class Logger {

    private static final String TAG = "Logger";
    /**
     * Grows for the whole process lifetime; every access is synchronized on the class.
     */
    private static final StringBuilder LINES = new StringBuilder();

    public static synchronized void log(String message) {
        Log.d(TAG, message);
        LINES.append(message).append('\n');
    }

    public static synchronized void error(String message) {
        Log.e(TAG, message);
        LINES.append(message).append('\n');
    }

    public static synchronized String getLog() {
        return LINES.toString();
    }
}
