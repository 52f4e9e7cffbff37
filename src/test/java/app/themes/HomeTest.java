package app.themes;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;
import com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the activity and fragments on the JVM under Robolectric. MobileAds.noFill and
 * MainActivity.nativeApp are static, so any value one test leaves behind carries into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Tab titles in pager order. LABELS[i] is the title of tab i, and showPage checks it is also
     * the toString of the fragment created at position i.
     */
    private static final String[] LABELS = {"New Releases", "Popular", "Glass Orbs", "Black and", "Flat Black",
            "And Black", "Shiny", "Shiny Black", "2 Colors", "3D Flat", "3D Shiny", "Wicked", "Oreo P1", "Oreo P2",
            "Cracked", "Half Light", "Bright", "Inverted", "Plain", "Masked", "Flag", "Misc", "Style 1", "Style 2",
            "Style 3", "Style 4", "Style 5", "Style 6", "Style 7", "Style 8"};

    /**
     * Clears noFill after every test, because several tests end with it still true and later ad
     * loads would otherwise fail.
     */
    @After
    public void fill() {
        MobileAds.noFill = false;
    }

    @Test
    public void homeShowsThirtyLabelledTabsOverThePager() {
        // Passing false stores the current version, so no changelog dialog sits over the home
        // screen.
        MainActivity activity = Screens.licensedStart(false);
        View view = Screens.home(activity).getView();
        TabLayout tabs = view.findViewById(R.id.mTab_ID);
        assertEquals(30, tabs.getTabCount());
        for (int i = 0; i < 30; i++) assertEquals(LABELS[i], tabs.getTabAt(i).getText());
        tabs.getTabAt(4).select();
        // The tab change reaches the pager through posted work, so the looper is idled before the
        // current item is read.
        Screens.idle();
        assertEquals(4, ((ViewPager2) view.findViewById(R.id.mViewpager_ID)).getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each child "f" plus its item id, and the id is
        // the position here, so "f4" is the page for tab 4.
        Fragment page = Screens.home(activity).getChildFragmentManager().findFragmentByTag("f4");
        assertTrue(page instanceof FlatBlackFragment);
        assertTrue(page.isResumed());

        RecyclerView list = view.findViewById(R.id.recyclerview);
        // A single row, the native-app item that homeUpdatesAddTheNativeItemOnceRetitleAndRefresh
        // checks.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(activity.getResources().getInteger(R.integer.home_column_count),
                Screens.home(activity).layoutManager.getSpanCount());
        // With the shadow on and the default style, the list gets card_margin on the left only.
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.card_margin);
        assertEquals(margin, list.getPaddingLeft());
        assertEquals(0, list.getPaddingRight());
        assertEquals(View.VISIBLE, view.findViewById(R.id.shadow).getVisibility());
    }

    @Test
    public void shadowOffAndCardStyleLeaveShadowAndPaddingOut() {
        // Both settings are made before licensedStart builds the home view.
        Preferences.get(RuntimeEnvironment.getApplication()).setShadowEnabled(false);
        CandyBarApplication.getConfiguration().setStyle(CandyBarApplication.Style.CARD);
        View view = Screens.home(Screens.licensedStart(false)).getView();
        assertEquals(View.GONE, view.findViewById(R.id.shadow).getVisibility());
        assertEquals(0, view.findViewById(R.id.recyclerview).getPaddingLeft());
    }

    @Test
    public void everyPageFillsItsTemplates() {
        MainActivity activity = Screens.licensedStart(false);
        // Each page is built straight from the adapter rather than reached by swiping, so all 30
        // are checked in one loop.
        for (int i = 0; i < 30; i++) {
            View page = showPage(activity, i);
            List<TemplateView> templates = Screens.all(page, TemplateView.class);
            assertFalse(LABELS[i], templates.isEmpty());
            for (TemplateView template : templates) {
                assertEquals(LABELS[i], View.VISIBLE, template.getVisibility());
                // The stub headline is "Ad " plus the ad unit id, so this shows a loaded native ad
                // reached the template.
                assertTrue(LABELS[i], Screens.texts(template).get(0).startsWith("Ad ca-app-pub-"));
            }
        }
        // With noFill the stub loader hands null to the listener. The fourth template of page 1
        // must then be hidden, not left empty.
        MobileAds.noFill = true;
        assertEquals(View.GONE, Screens.all(showPage(activity, 1), TemplateView.class).get(3).getVisibility());
    }

    @Test
    public void everyPageLinkOpensItsTagUrl() {
        MainActivity activity = Screens.licensedStart(false);
        for (int i = 0; i < 30; i++) {
            View link = showPage(activity, i).findViewById(R.id.link);
            link.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
            // The link's tag holds the URL that the view intent has to carry.
            assertEquals(LABELS[i], link.getTag(), intent.getDataString());
        }
    }

    @Test
    public void interstitialShowsOnItsTabsAndReloads() {
        MainActivity activity = Screens.licensedStart(false);
        AllAppsFragment home = Screens.home(activity);
        TabLayout tabs = home.getView().findViewById(R.id.mTab_ID);
        // An interstitial is already loaded once the home screen is up.
        InterstitialAd loaded = home.interstitialAd;
        assertNotNull(loaded);
        // Tab 2 is not one of the ad tabs, so the loaded ad must stay the same object.
        tabs.getTabAt(2).select();
        Screens.idle();
        assertSame(loaded, home.interstitialAd);
        // Every fourth tab from 3 up to 27. On each one the loaded ad is used and a fresh one must
        // take its place.
        for (int tab : new int[] {3, 7, 11, 15, 19, 23, 27}) {
            tabs.getTabAt(tab).select();
            Screens.idle();
            assertNotSame(loaded, home.interstitialAd);
            assertNotNull(home.interstitialAd);
            loaded = home.interstitialAd;
        }

        // The failed load runs as a single posted task and clears the field.
        MobileAds.noFill = true;
        home.loadInterstitialAd();
        ShadowLooper.runMainLooperOneTask();
        assertNull(home.interstitialAd);
        MobileAds.noFill = false;
        // The retry is not due within the 2 s idle but does come within the next 30 s.
        Screens.idle();
        assertNull(home.interstitialAd);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotNull(home.interstitialAd);

        // A retry is still pending when the fragment is removed. Running 60 s of delayed work must
        // not fail or add it back.
        MobileAds.noFill = true;
        home.loadInterstitialAd();
        ShadowLooper.runMainLooperOneTask();
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(home.isAdded());
    }

    @Test
    public void homeUpdatesAddTheNativeItemOnceRetitleAndRefresh() {
        // Set before start so the home fragment sees it when it builds the list.
        CandyBarApplication.getConfiguration().setAutoCountEnabled(true);
        MainActivity activity = Screens.licensedStart(false);
        AllAppsFragment home = Screens.home(activity);
        HomeAdapter adapter = (HomeAdapter) home.recyclerView.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertSame(MainActivity.nativeApp, adapter.getItem(0));
        // An update for another item must not add a second row.
        home.onHomeItemUpdated(new HomeItem("Other", false));
        assertEquals(1, adapter.getItemCount());

        HomeItem row = adapter.getItem(0);
        row.setLoading(true);
        // Clicked twice while loading. After the next update the row must show
        // String.valueOf(theme) and no longer be loading.
        home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        home.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        home.onHomeItemUpdated(new HomeItem("Other", false));
        assertEquals(String.valueOf(MainActivity.theme), row.getTitle());
        assertFalse(row.isLoading());

        List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        // A null update must notify a change for position 0 and no other position.
        home.onHomeItemUpdated(null);
        assertEquals(List.of(0), changed);
    }

    @Test
    public void changelogShowsVersionDateAndEntriesThenTheIntro() {
        // Passing true leaves the stored version unset, so the changelog dialog opens.
        MainActivity activity = Screens.licensedStart(true);
        View changelog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> texts = Screens.texts(changelog);
        assertTrue(texts.contains("Version 1.0"));
        assertTrue(texts.contains(activity.getString(R.string.changelog_date)));
        String[] entries = activity.getResources().getStringArray(R.array.changelog);
        assertEquals(entries.length, ((android.widget.ListView) changelog.findViewById(R.id.changelog_list)).getCount());
        // The intro toast must only come after the changelog is closed.
        assertNull(ShadowToast.getLatestToast());
        Screens.click(changelog, activity.getString(R.string.close));
        Screens.idle();
        assertEquals(activity.getString(R.string.home_intro), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the page for one position through a new TabPagerAdapter on the home fragment. It
     * attaches the page with commitNow so the view exists, then idles so posted ad loads arrive.
     */
    private static View showPage(MainActivity activity, int position) {
        Fragment page = Screens.home(activity).new TabPagerAdapter(Screens.home(activity)).createFragment(position);
        assertEquals(LABELS[position], page.toString());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getView();
    }
}
