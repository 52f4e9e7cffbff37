package app.themes;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDelegate;

import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startAppliesThemeAndTheRefusedLicenceClosesTheApp() {
        // Dark is stored before start. MainActivity must copy it into its static theme and use
        // night mode.
        Preferences.get(RuntimeEnvironment.getApplication()).setTheme(ThemeMode.DARK);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ThemeMode.DARK, MainActivity.theme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
        // There is no home screen until the licence is accepted.
        assertNull(Screens.home(activity));
        // The stub server posts FAILED, and idling delivers it and opens the dialog.
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.license_check_failed)));
        // Closing the failure dialog finishes the app. The licence stays unstored and no home is
        // added.
        Screens.click(dialog.getWindow().getDecorView(), activity.getString(R.string.close));
        assertTrue(activity.isFinishing());
        assertFalse(Preferences.get(activity).isLicensed());
        assertNull(Screens.home(activity));
    }

    @Test
    public void licenceResultsStoreAndActOnTheirStatus() {
        MainActivity activity = Screens.licensedStart(false);
        // Cleared so that only the SUCCESS result can store it again.
        Preferences.get(activity).setLicensed(false);
        boolean[] ran = {false};
        // This callback must run only when the success dialog is closed.
        LicenseChecker checker = new LicenseChecker(activity, () -> ran[0] = true);
        checker.onLicenseResponse(LicenseResponse.LicenseStatus.SUCCESS);
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.license_check_success)));
        Screens.click(dialog.getWindow().getDecorView(), activity.getString(R.string.close));
        assertTrue(ran[0]);
        assertTrue(Preferences.get(activity).isLicensed());
        assertFalse(activity.isFinishing());

        // RETRY also closes the app but leaves the stored licence in place.
        checker.onLicenseResponse(LicenseResponse.LicenseStatus.RETRY);
        Screens.idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.license_check_retry)));
        Screens.click(dialog.getWindow().getDecorView(), activity.getString(R.string.close));
        assertTrue(activity.isFinishing());
        assertTrue(Preferences.get(activity).isLicensed());
    }

    @Test
    public void hiddenNameChecksFailInsideTheirTryBlocksAndLog() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Returns 0 for these arguments.
        assertEquals(0, ReflectiveCaller.callFromContext(context, "a", "b"));
        assertFalse(SignatureChecker.hasValidSignature(context));
        // Only the log written by runStartupCheck is searched. The message wording is the JVM's
        // own, so it must match the runtime the tests use.
        int logged = Logger.getLog().length();
        StartupChecker.runStartupCheck(context);
        assertTrue(Logger.getLog().substring(logged).contains("Exception: class java.lang.Integer cannot be cast to class java.lang.Boolean"));
    }
}
