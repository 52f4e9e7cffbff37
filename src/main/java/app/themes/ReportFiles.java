package app.themes;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes the text files that go into the bug report zip, all in the cache directory. */
public class ReportFiles {

    public static File buildLogFile(Context context) throws IOException {
        String log = Logger.getLog();
        // No log lines yet means no file; callers get null and must skip it.
        if (log == null || log.isEmpty()) {
            return null;
        }
        return write(context, "reportbugs_log.txt", log);
    }

    public static File buildDebugFile(Context context) throws IOException {
        return write(context, "reportbugs_debug.txt", DeviceInfo.getText(context));
    }

    public static File buildDumpFile(Context context) throws IOException {
        StringBuilder dump = new StringBuilder();
        // Only the names and states of live threads, no stack frames.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            dump.append(thread.getName()).append(": ").append(thread.getState()).append("\r\n");
        }
        return write(context, "reportbugs_dump.txt", dump.toString());
    }

    public static File buildTrialFile(Context context, String label) throws IOException {
        // A null or empty label gives null, as for the log file.
        if (label == null || label.isEmpty()) {
            return null;
        }
        return write(context, "reportbugs_trial.txt", label);
    }

    private static File write(Context context, String name, String text) throws IOException {
        // Fixed names in the cache directory, so each report overwrites the previous files.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
