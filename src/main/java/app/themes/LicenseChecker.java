/*
 * Drives the license check UI. show() puts up a progress dialog that cannot be cancelled.
 * onLicenseResponse waits one second on the main thread, closes that dialog and then shows either
 * a retry dialog or a result dialog. Pressing Close on the result dialog applies the status:
 * SUCCESS stores licensed true and runs the callback, and FAILED stores false and finishes the
 * activity. Close on the retry dialog finishes the activity. The context must be a BaseActivity,
 * because both finish paths cast it.
 */
package app.themes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ronald.cracked.red.and.blue.iconpack.R;

public class LicenseChecker implements LicenseListener {

    public final Context context;
    public final ThemedDialog licenseDialog;
    public final Runnable callback;

    public LicenseChecker(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        // Built once so that show() and handleResult act on the same dialog instance.
        licenseDialog = new ThemedDialog.ThemedDialogBuilder(context)
                .typeface(TypefaceHelper.getMedium(context), TypefaceHelper.getRegular(context))
                .content(R.string.license_checking)
                .progress(true, 0)
                .build();
        // Blocks the back button and outside taps, so the progress dialog stays up until a
        // response is handled.
        licenseDialog.setCancelable(false);
        licenseDialog.setCanceledOnTouchOutside(false);
    }

    private void handleResult(LicenseResponse.LicenseStatus status) {
        licenseDialog.dismiss();
        if (status == LicenseResponse.LicenseStatus.RETRY) {
            showRetryDialog();
        } else {
            showResultDialog(status);
        }
    }

    private void onResultDismissed(LicenseResponse.LicenseStatus status, ThemedDialog dialog, DialogAction action) {
        applyResult(status);
        dialog.dismiss();
    }

    /**
     * Statuses other than SUCCESS and FAILED change neither the stored flag nor the activity.
     */
    public final void applyResult(@NonNull LicenseResponse.LicenseStatus status) {
        if (status == LicenseResponse.LicenseStatus.SUCCESS) {
            Preferences.get(context).setLicensed(true);
            callback.run();
        } else if (status == LicenseResponse.LicenseStatus.FAILED) {
            Preferences.get(context).setLicensed(false);
            ((BaseActivity) context).finish();
        }
    }

    public final void showResultDialog(LicenseResponse.LicenseStatus status) {
        // Any status except SUCCESS gets the failure text.
        int content = status == LicenseResponse.LicenseStatus.SUCCESS ?
                R.string.license_check_success : R.string.license_check_failed;

        new ThemedDialog.ThemedDialogBuilder(context)
                .typeface(TypefaceHelper.getMedium(context), TypefaceHelper.getRegular(context))
                .title(R.string.license_check)
                .content(content)
                .positiveText(R.string.close)
                .onPositive((dialog, action) -> onResultDismissed(status, dialog, action))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    public final void showRetryDialog() {
        new ThemedDialog.ThemedDialogBuilder(context)
                .typeface(TypefaceHelper.getMedium(context), TypefaceHelper.getRegular(context))
                .title(R.string.license_check)
                .content(R.string.license_check_retry)
                .positiveText(R.string.close)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive((dialog, action) -> closeActivity(dialog, action))
                .show();
    }

    private void closeActivity(ThemedDialog dialog, DialogAction action) {
        ((BaseActivity) context).finish();
    }

    @Override
    public void show() {
        licenseDialog.show();
    }

    @Override
    public void onLicenseResponse(LicenseResponse.LicenseStatus status) {
        // Posting to the main looper runs the dialog changes on the UI thread whichever thread
        // calls in; the result appears 1000 ms after the response.
        new Handler(Looper.getMainLooper()).postDelayed(() -> handleResult(status), 1000);
    }
}
