package com.ronald.cracked.red.and.blue.iconpack.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ronald.cracked.red.and.blue.iconpack.R;

import java.util.ArrayList;
import java.util.List;

import app.themes.AllAppsFragment;
import app.themes.ApplyAdapter;
import app.themes.BaseActivity;
import app.themes.BaseDialogFragment;
import app.themes.BugReportTask;
import app.themes.ChangelogDialog;
import app.themes.HomeItem;
import app.themes.HomeListener;
import app.themes.IntentChooser;
import app.themes.IntentChooserAdapter;
import app.themes.LauncherItem;
import app.themes.LicenseChecker;
import app.themes.Preferences;
import app.themes.StartupChecker;
import app.themes.ThemeDialogFragment;
import app.themes.ThemeMode;
import app.themes.ThemedDialog;
import licensing.LicenseServer;

/**
 * The launcher activity: runs the startup and licence checks, then shows the home with its menu.
 */
public class MainActivity extends BaseActivity {

    public static HomeItem nativeApp;
    /**
     * Reloaded from preferences on every create. Kept static so other classes can read it without
     * holding the activity.
     */
    public static ThemeMode theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = Preferences.get(this).getTheme();
        // Runs before the licence branch, so it runs whether or not a licence is stored.
        StartupChecker.runStartupCheck(this);
        // A stored licence skips the server check. Otherwise openHome runs only as the checker's
        // callback.
        if (Preferences.get(this).isLicensed()) {
            openHome();
        } else {
            LicenseServer.check(this, new LicenseChecker(this, this::openHome));
        }
    }

    private void openHome() {
        // commitNow makes the "home" fragment findable by tag straight away, before the ad
        // callback looks it up.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new AllAppsFragment(), "home").commitNow();
        Preferences preferences = Preferences.get(this);
        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // The changelog shows once each time the installed versionCode differs from the stored
            // one.
            if (preferences.getVersionCode() != version) {
                preferences.setVersionCode(version);
                ChangelogDialog.show(getSupportFragmentManager());
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The native ad is requested with the native_id string, and only its headline is kept.
        new AdLoader.Builder(this, getString(R.string.native_id)).forNativeAd(ad -> {
            if (ad == null) return;
            nativeApp = new HomeItem(ad.getHeadline(), false);
            // The cast assumes the "home" fragment implements HomeListener. The null check covers
            // a fragment that is no longer present when the ad arrives.
            HomeListener home = (HomeListener) getSupportFragmentManager().findFragmentByTag("home");
            if (home != null) home.onHomeItemUpdated(nativeApp);
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0-4 are what onOptionsItemSelected switches on and what the tests click by id.
        menu.add(0, 0, 0, R.string.pref_theme_header);
        menu.add(0, 1, 1, R.string.changelog);
        menu.add(0, 2, 2, R.string.apply);
        menu.add(0, 3, 3, R.string.request_icons);
        menu.add(0, 4, 4, R.string.report_bugs);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                ThemeDialogFragment.showThemeDialog(getSupportFragmentManager());
                return true;
            case 1:
                ChangelogDialog.show(getSupportFragmentManager());
                return true;
            case 2:
                RecyclerView list = new RecyclerView(this);
                list.setLayoutManager(new LinearLayoutManager(this));
                list.setAdapter(new ApplyAdapter(this, getLaunchers()));
                new AlertDialog.Builder(this).setTitle(R.string.apply).setView(list).show();
                return true;
            case 3:
                // The tests look the chooser up by this same tag.
                new RequestChooserFragment().show(getSupportFragmentManager(), "candybar.dialog.intent.chooser");
                return true;
            case 4:
                new ThemedDialog.ThemedDialogBuilder(this)
                        .title(R.string.report_bugs)
                        .customView(R.layout.dialog_report_bugs, false)
                        .positiveText(R.string.report_bugs_send)
                        .negativeText(R.string.close)
                        .onPositive((dialog, action) -> new BugReportTask(this, ((EditText) dialog
                                .findViewById(R.id.description)).getText().toString()).execute())
                        .show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The launcher table: the "installed" header and installed launchers, then the "supported"
     * header and the rest. A launcher's type is its index in the table.
     */
    private List<LauncherItem> getLaunchers() {
        String[] names = getResources().getStringArray(R.array.launcher_names);
        String[] packages = getResources().getStringArray(R.array.launcher_packages);
        List<LauncherItem> installed = new ArrayList<>();
        List<LauncherItem> supported = new ArrayList<>();
        installed.add(new LauncherItem(getString(R.string.apply_installed), -1, null));
        supported.add(new LauncherItem(getString(R.string.apply_supported), -2, null));
        for (int i = 0; i < names.length; i++) {
            LauncherItem launcher = new LauncherItem(names[i], i, R.drawable.ic_app_default);
            (getPackageManager().getLaunchIntentForPackage(packages[i]) != null ? installed : supported).add(launcher);
        }
        installed.addAll(supported);
        return installed;
    }

    /**
     * Lists the mail apps that can send an icon request; Gmail is the recommended one.
     */
    public static class RequestChooserFragment extends BaseDialogFragment {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            List<IntentChooser> apps = new ArrayList<>();
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            for (ResolveInfo app : requireActivity().getPackageManager().queryIntentActivities(mail, 0)) {
                // The com.google.android.gm package gets priority 1; every other mail app gets 0.
                apps.add(new IntentChooser(app, "com.google.android.gm".equals(app.activityInfo.packageName) ? 1 : 0));
            }
            ListView list = new ListView(requireActivity());
            list.setAdapter(new IntentChooserAdapter(requireActivity(), apps, 0));
            return new AlertDialog.Builder(requireActivity()).setTitle(R.string.request_icons).setView(list).create();
        }
    }
}
