package app.themes;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AsyncTask replacement: doInBackground on one shared background thread, onPostExecute on the
 * main looper.
 */
public abstract class BackgroundTask {

    /**
     * One daemon thread for all tasks, so tasks run strictly one after another and never keep the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BackgroundTask");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean cancelled;

    public void onPreExecute() {
    }

    public abstract boolean doInBackground();

    public void onPostExecute(boolean success) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    public BackgroundTask execute() {
        // Runs on the caller's thread, before the work is queued.
        onPreExecute();
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            boolean success = doInBackground();
            // cancel() only sets a flag; neither this post nor doInBackground is skipped by it.
            handler.post(() -> onPostExecute(success));
        });
        return this;
    }
}
