package app.themes;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Applies this icon pack through a launcher's public intent; type indexes R.array.launcher_packages. */
public class LauncherHelper {

    public static void apply(Context context, int type, String name) {
        // type indexes this array, so its order must match the cases below; a short array throws.
        String[] packages = context.getResources().getStringArray(R.array.launcher_packages);
        String pack = context.getPackageName();
        Intent intent = null;
        switch (type) {
            case 0:
                intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pack);
                break;
            case 1:
                intent = new Intent("org.adw.launcher.SET_THEME");
                intent.putExtra("org.adw.launcher.theme.NAME", pack);
                break;
            case 2:
                intent = new Intent("com.anddoes.launcher.SET_THEME");
                intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pack);
                break;
            case 3:
                // Uses the launcher's own launch intent plus an extra naming this pack; null when
                // not installed.
                intent = context.getPackageManager().getLaunchIntentForPackage(packages[type]);
                if (intent != null) {
                    intent.putExtra("apply_icon_pack", pack);
                }
                break;
        }
        if (intent != null) {
            // Pins the intent to that launcher package, so only it can handle it.
            intent.setPackage(packages[type]);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Types outside 0 to 3 and launchers that are not installed both end in
        // ActivityNotFoundException for the caller.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("Cannot apply to launcher " + name);
        }
        context.startActivity(intent);
    }
}
