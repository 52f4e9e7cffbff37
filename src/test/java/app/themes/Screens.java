package app.themes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Test helpers: starts the app behind the licence check and reads what views show. */
final class Screens {

    /** Stores "licensed" (and the current version, so no changelog) and starts MainActivity. */
    static MainActivity licensedStart(boolean changelog) {
        // Cleared so an earlier test's native row is not reused.
        MainActivity.nativeApp = null;
        Preferences.get(RuntimeEnvironment.getApplication()).setLicensed(true);
        // Stored version code 1 counts as current, so the changelog does not open. This step is
        // skipped when the changelog is wanted.
        if (!changelog) Preferences.get(RuntimeEnvironment.getApplication()).setVersionCode(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posted licence result and ad loads arrive before the caller looks.
        idle();
        return activity;
    }

    static AllAppsFragment home(MainActivity activity) {
        // The home fragment carries the tag "home". This gives null while the licence has not been
        // accepted.
        return (AllAppsFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    static void idle() {
        // Runs tasks due within 2 s of virtual time. Anything delayed longer stays queued.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : all(view, TextView.class)) out.add(text.getText().toString());
        return out;
    }

    /** Every view under root of the given type, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Depth first, each parent before its children.
        if (type.isInstance(root)) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Clicks the first view under root whose text is the given one. */
    static void click(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
    }
}
