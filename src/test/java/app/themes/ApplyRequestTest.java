package app.themes;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;
import com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyRequestTest {

    /**
     * A minimal ResolveInfo: the component class is packageName + ".Main", and the label is set
     * without resources.
     */
    private static ResolveInfo app(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void applyListsLaunchersUnderHeadersAndAppliesOrToasts() {
        MainActivity activity = Screens.licensedStart(false);
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // Only this launcher gets a launch intent, so it alone lands under the installed header.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.teslacoilsw.launcher"), app("com.teslacoilsw.launcher", "Nova"));
        shadowOf(activity).clickMenuItem(2);
        Screens.idle();
        RecyclerView list = Screens.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).get(0);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The row count and view types together pin the table order: installed header, one
        // installed launcher, then the supported section.
        int[] types = {0, 1, 0, 1, 1, 1, 2};
        assertEquals(types.length, adapter.getItemCount());
        for (int i = 0; i < types.length; i++) assertEquals(types[i], adapter.getItemViewType(i));
        assertEquals("Nova", Screens.texts(list.findViewHolderForAdapterPosition(1).itemView).get(0));

        // Position 3 is a supported launcher whose apply intent does not resolve, so a failure
        // toast shows instead of a started activity.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.container).performClick();
        assertEquals(activity.getString(R.string.apply_launch_failed, "ADW"), ShadowToast.getTextOfLatestToast());

        // Once the apply action resolves, tapping the installed launcher starts it with this app's
        // package as the icon-theme extra.
        pm.addResolveInfoForIntent(new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
                .setPackage("com.teslacoilsw.launcher"), app("com.teslacoilsw.launcher", "Nova"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        Intent applied = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), applied.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void requestChooserSendsTheRequestThroughTheTappedMailAppOnce() throws Exception {
        MainActivity activity = Screens.licensedStart(false);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app("com.google.android.gm", "Gmail"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, app("org.mail", "Mail"));
        shadowOf(activity).clickMenuItem(3);
        Screens.idle();
        ListView list = Screens.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        shadowOf(list).populateItems();
        TextView type = list.getChildAt(0).findViewById(R.id.type);
        assertEquals(activity.getString(R.string.intent_email_recommended), type.getText().toString());
        assertEquals(activity.getString(R.string.intent_email_supported),
                ((TextView) list.getChildAt(1).findViewById(R.id.type)).getText().toString());

        list.getChildAt(0).findViewById(R.id.container).performClick();
        // A second tap checks that only one request goes out.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progress).getVisibility());
        assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.Main"),
                CandyBarApplication.requestProperty.getComponentName());
        Intent sent = null;
        // The request finishes off the main thread. This polls up to 100 × 50 ms = 5 s, draining
        // the looper on each pass.
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            Screens.idle();
            sent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CandyBarApplication.requestProperty.getComponentName(), sent.getComponent());
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Icon Request"));
        Screens.idle();
        // No second intent was started, and the chooser has dismissed itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("candybar.dialog.intent.chooser"));
    }

    @Test
    public void premiumChooserSendsOrderAndUnsupportedAppsToast() throws Exception {
        MainActivity activity = Screens.licensedStart(false);
        // A requestProperty with order and product ids, set before the adapter is built, makes
        // this a premium request.
        CandyBarApplication.requestProperty = new Request.Property(null, "order-7", "product-9");
        IntentChooserAdapter adapter = new IntentChooserAdapter(activity,
                List.of(new IntentChooser(app("org.mail", "Mail"), 0), new IntentChooser(app("org.sms", "Sms"), 2)), 1);
        FrameLayout parent = new FrameLayout(activity);
        View unsupported = adapter.getView(1, null, parent);
        assertEquals(Color.parseColor("#F44336"), ((TextView) unsupported.findViewById(R.id.type)).getCurrentTextColor());
        unsupported.findViewById(R.id.container).performClick();
        assertEquals(activity.getString(R.string.intent_email_not_supported_message), ShadowToast.getTextOfLatestToast());
        // Tapping an unsupported app shows a toast and leaves the component unset.
        assertNull(CandyBarApplication.requestProperty.getComponentName());

        View supported = adapter.getView(0, null, parent);
        assertNotEquals(Color.parseColor("#F44336"), ((TextView) supported.findViewById(R.id.type)).getCurrentTextColor());
        supported.findViewById(R.id.container).performClick();
        Intent sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            Screens.idle();
            sent = shadowOf(activity).getNextStartedActivity();
        }
        // The supported tap sends a premium subject and includes the order id in the body.
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Premium Icon Request"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("order-7"));
        assertEquals(false, adapter.isChooserShowing());
    }
}
