package app.themes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over the app's SharedPreferences; a new instance per call.
 */
public class Preferences {

    private final Context context;
    private final SharedPreferences prefs;

    private Preferences(Context context) {
        this.context = context;
        // Renaming this file loses every stored setting.
        this.prefs = context.getSharedPreferences("candybar_preferences", Context.MODE_PRIVATE);
    }

    public static Preferences get(Context context) {
        return new Preferences(context);
    }

    public ThemeMode getTheme() {
        String name = prefs.getString("theme", null);
        // A missing key falls back to the default theme; a stored name not in ThemeMode makes
        // valueOf throw.
        return name == null ? ThemeUtils.getDefaultTheme(context) : ThemeMode.valueOf(name);
    }

    public void setTheme(ThemeMode theme) {
        // apply() writes to disk asynchronously; reads right after already see the new value.
        prefs.edit().putString("theme", theme.name()).apply();
    }

    public boolean isShadowEnabled() {
        // Shadow stays on until it is explicitly turned off.
        return prefs.getBoolean("shadow", true);
    }

    public void setShadowEnabled(boolean enabled) {
        prefs.edit().putBoolean("shadow", enabled).apply();
    }

    public boolean isLicensed() {
        return prefs.getBoolean("licensed", false);
    }

    public void setLicensed(boolean licensed) {
        prefs.edit().putBoolean("licensed", licensed).apply();
    }

    public String getLabel() {
        // Empty string when no label is stored.
        return prefs.getString("label", "");
    }

    public int getVersionCode() {
        // 0 until setVersionCode is first called.
        return prefs.getInt("version_code", 0);
    }

    public void setVersionCode(int versionCode) {
        prefs.edit().putInt("version_code", versionCode).apply();
    }
}
