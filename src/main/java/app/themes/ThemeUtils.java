/*
 * Decides which ThemeMode applies. When theming is enabled, isDarkTheme uses the stored preference
 * and resolves AUTO from the system night mode; when theming is disabled, it uses the resource
 * default.
 */
package app.themes;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.ronald.cracked.red.and.blue.iconpack.R;

public class ThemeUtils {

    public static ThemeMode getDefaultTheme(@NonNull Context context) {
        try {
            // Upper-cases with Locale.ROOT so that, for example, "dark" maps to DARK on any device
            // locale; a name with no matching constant throws and falls back to AUTO.
            return ThemeMode.valueOf(context.getResources().getString(R.string.default_theme).toUpperCase(java.util.Locale.ROOT));
        } catch (Exception e) {
            return ThemeMode.AUTO;
        }
    }

    public static boolean isDarkTheme(Context context) {
        boolean isDark = false;
        if (com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication.getConfiguration().isThemingEnabled()) {
            ThemeMode theme = Preferences.get(context).getTheme();
            if (theme == ThemeMode.AUTO) {
                // Only the night bits of uiMode are tested; any other masked value keeps the false
                // set above.
                switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        isDark = true;
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        isDark = false;
                        break;
                }
            } else isDark = theme == ThemeMode.DARK;
        } else isDark = getDefaultTheme(context) == ThemeMode.DARK;
        return isDark;
    }
}
