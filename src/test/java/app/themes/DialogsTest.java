package app.themes;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;
import com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Shows the dialog, drains the looper so it is attached, then populates the list so getChildAt
     * returns real rows.
     */
    private static ListView themeList(MainActivity activity) {
        ThemeDialogFragment.showThemeDialog(activity.getSupportFragmentManager());
        Screens.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void themePickIsSavedAndRecreatesTheActivity() {
        Preferences.get(RuntimeEnvironment.getApplication()).setTheme(ThemeMode.LIGHT);
        MainActivity activity = Screens.licensedStart(false);
        ListView list = themeList(activity);
        assertEquals(3, list.getCount());
        // LIGHT is stored, so row 1 starts checked.
        assertTrue(((CheckedTextView) list.getChildAt(1)).isChecked());
        assertFalse(((CheckedTextView) list.getChildAt(2)).isChecked());
        list.getChildAt(2).performClick();
        Screens.idle();
        assertEquals(ThemeMode.DARK, Preferences.get(activity).getTheme());
        // A pick saves the theme and recreates the activity, so the old instance ends up
        // destroyed.
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void themeDialogClosedWithoutAPickChangesNothing() {
        Preferences.get(RuntimeEnvironment.getApplication()).setTheme(ThemeMode.LIGHT);
        MainActivity activity = Screens.licensedStart(false);
        themeList(activity);
        // Closing without a pick leaves both the stored theme and the activity untouched.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.close));
        Screens.idle();
        assertEquals(ThemeMode.LIGHT, Preferences.get(activity).getTheme());
        assertFalse(activity.isDestroyed());
    }

    @Test
    @Config(qualifiers = "night")
    public void darkThemeFollowsStoredModeNightModeAndTheDefault() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertTrue(ThemeUtils.isDarkTheme(context));
        Preferences.get(context).setTheme(ThemeMode.LIGHT);
        assertFalse(ThemeUtils.isDarkTheme(context));
        Preferences.get(context).setTheme(ThemeMode.DARK);
        assertTrue(ThemeUtils.isDarkTheme(context));
        CandyBarApplication.getConfiguration().setThemingEnabled(false);
        assertFalse(ThemeUtils.isDarkTheme(context));
    }

    @Test
    public void autoThemeIsLightWithoutNightMode() {
        assertFalse(ThemeUtils.isDarkTheme(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bugReportZipsTheFilesAndOpensAnEmailChooser() throws Exception {
        MainActivity activity = Screens.licensedStart(false);
        // Writing a log line makes sure the zip has a log entry to find.
        Logger.log("something happened");
        new BugReportTask(activity, "It broke").execute();
        // The progress dialog is showing right after execute, before the work finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            Screens.idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(progress.isShowing());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.dev_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("It broke"));
        Uri zip = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is sent as a content URI rather than a file path.
        assertEquals("content", zip.getScheme());
        try (ZipFile file = new ZipFile(new File(activity.getCacheDir(), "reportbugs.zip"))) {
            assertTrue(file.stream().anyMatch(entry -> entry.getName().contains("log")));
        }
    }

    @Test
    public void cancelledBugReportShowsTheFailureToast() throws Exception {
        MainActivity activity = Screens.licensedStart(false);
        BugReportTask task = new BugReportTask(activity, "x");
        // Cancelling before execute makes the task end in the failure toast without starting any
        // activity.
        task.cancel();
        task.execute();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertEquals(activity.getString(R.string.report_bugs_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
