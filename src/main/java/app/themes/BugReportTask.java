/*
 * Builds a bug report in the background and hands it to an email app. onPreExecute opens a
 * progress dialog that cannot be cancelled and creates the report buffer. doInBackground writes
 * device info and the user's description into that buffer and zips the log, debug, dump and trial
 * files into the cache directory. onPostExecute closes the dialog and opens a chooser for an email
 * carrying the report and the zip, or shows a failure toast. The three steps share report, zipPath
 * and progressDialog, so onPreExecute must run before the other two.
 */
package app.themes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.ronald.cracked.red.and.blue.iconpack.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BugReportTask extends BackgroundTask {

    /**
     * Held weakly so a pending task does not keep the screen alive. Every step reads it through
     * get(), and onPostExecute gives up when it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    public final String description;
    public ThemedDialog progressDialog;

    public StringBuilder report;
    /**
     * Path of the built zip, or null when none was made. onPostExecute attaches it only if the
     * file still exists, then resets it to null.
     */
    public String zipPath = null;

    public BugReportTask(Context context, String description) {
        this.contextRef = new WeakReference<>(context);
        this.description = description;
    }

    @Override
    public void onPostExecute(boolean success) {
        if (contextRef.get() == null) {
            return;
        }

        // The context must be a BaseActivity, or this cast throws. A finishing activity gets no
        // dialog dismissal and no chooser.
        if (((BaseActivity) contextRef.get()).isFinishing()) {
            return;
        }

        progressDialog.dismiss();
        if (success) {
            String email = contextRef.get().getString(R.string.regular_request_email);
            // An empty regular_request_email resource falls back to dev_email.
            if (email.length() == 0) {
                email = contextRef.get().getString(R.string.dev_email);
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/zip");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Report Bugs " + contextRef.get().getString(R.string.app_name)
            );
            intent.putExtra(Intent.EXTRA_TEXT, report.toString());

            if (zipPath != null) {
                File attachment = new File(zipPath);
                if (attachment.exists()) {
                    // A content URI from FileHelper is tried first, and a file URI is used only
                    // when that returns null. The read-grant flag lets the chosen app open the
                    // attachment.
                    Uri zipFile = FileHelper.getUriFromFile(contextRef.get(), contextRef.get().getPackageName(), attachment);
                    if (zipFile == null) {
                        zipFile = Uri.fromFile(attachment);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, zipFile);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }

            contextRef.get().startActivity(Intent.createChooser(
                    intent,
                    contextRef.get().getResources().getString(R.string.app_client))
            );
        } else {
            Toast.makeText(contextRef.get(), R.string.report_bugs_failed, Toast.LENGTH_LONG).show();
        }
        zipPath = null;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ThemedDialog.ThemedDialogBuilder(contextRef.get()).typeface(TypefaceHelper.getMedium(contextRef.get()), TypefaceHelper.getRegular(contextRef.get())).content(R.string.report_bugs_building).progress(true, 0).progressStyle(true).cancelable(false).canceledOnTouchOutside(false).build();
        progressDialog.show();
        report = new StringBuilder();
    }

    @Override
    public boolean doInBackground() {
        // A task that is already cancelled reports failure, which leads to the failure toast.
        if (isCancelled()) {
            return false;
        }

        try {
            Thread.sleep(1);
            List<String> zipList = new ArrayList<>();
            // The email body is device info, a CRLF line break, the description and another CRLF.
            report.append(DeviceInfo.getText(contextRef.get()))
                    .append("\r\n")
                    .append(this.description)
                    .append("\r\n");

            // Each file goes into the list only when its builder returns one, so the zip holds
            // between zero and four entries.
            File logFile = ReportFiles.buildLogFile(contextRef.get());
            if (logFile != null) {
                zipList.add(logFile.toString());
            }

            File debugFile = ReportFiles.buildDebugFile(contextRef.get());
            if (debugFile != null) {
                zipList.add(debugFile.toString());
            }

            File dumpFile = ReportFiles.buildDumpFile(contextRef.get());
            if (dumpFile != null) {
                zipList.add(dumpFile.toString());
            }

            String label = Preferences.get(contextRef.get()).getLabel();
            File trialFile = ReportFiles.buildTrialFile(contextRef.get(), label);
            if (trialFile != null) {
                zipList.add(trialFile.toString());
            }

            zipPath = FileHelper.createZip(zipList, new File(
                   contextRef.get().getCacheDir(), FileNameHelper.format("reportbugs.zip")));
            return true;
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
        return false;
    }
}
