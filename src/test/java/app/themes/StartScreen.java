package app.themes;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's Start: runs MainActivity as installed, then with "licensed" stored, and prints what
 * the screen shows. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // First start with nothing stored. The stub server refuses, so the licence dialog shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("== First start (not licensed): dialog");
        // The PNG is written relative to the working directory, and the target folder must already
        // exist.
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/screen-licence.png");

        Preferences.get(activity).setLicensed(true);
        // A fresh activity after storing the licence. No version is stored, so the changelog
        // opens.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog changelog = ShadowDialog.getLatestDialog();
        System.out.println("== Second start (licensed): changelog dialog");
        print(changelog.getWindow().getDecorView(), null);
        changelog.dismiss();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("== Home");
        print(activity.getWindow().getDecorView(), "target/screen.png");
        // Printing labels for menu positions 0 to 4. They must follow the menu's order, since
        // clickMenuItem goes by position.
        String[] entries = {"Theme", "Changelog", "Apply", "Request icons", "Report bugs"};
        for (int i = 0; i < entries.length; i++) {
            shadowOf(activity).clickMenuItem(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("== Menu: " + entries[i]);
            // Each dialog is dismissed before the next click. If an item opens no dialog, the
            // previous dialog is printed again.
            Dialog dialog = ShadowDialog.getLatestDialog();
            print(dialog.getWindow().getDecorView(), null);
            dialog.dismiss();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static void print(View root, String png) throws Exception {
        // Gives the view an exact width of 720 and at most 1280 of height, then lays it out so it
        // has a size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        texts(root);
        if (png != null) {
            // A zero height would make createBitmap throw, so at least 1 is used.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void texts(View view) {
        // Hidden views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
