/*
 * Shows a home screen that pairs a staggered grid of home items with a 30-page tab strip of icon
 * categories. It also shows a full-screen interstitial ad when some tabs are chosen. onCreateView
 * inflates the layout, starts the first interstitial load, fills the tab row and binds the
 * ViewPager2 to TabPagerAdapter. onViewCreated then sets up the grid and its HomeAdapter. The
 * recyclerView, layoutManager and interstitialAd fields are shared by these steps and by later
 * callbacks: showIntro, onHomeItemUpdated and onConfigurationChanged read the adapter that
 * setupAdapter sets, and the tab listener reads whatever ad the load callbacks last stored.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;
import com.ronald.cracked.red.and.blue.iconpack.applications.IconPackApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements HomeListener so other screens can ask it to start the intro or refresh a home item.
 * Both calls work on the grid's adapter, so they only do their work after setupAdapter has run:
 * onHomeItemUpdated returns early before then, and showIntro throws.
 */
public class AllAppsFragment extends Fragment implements HomeListener {

    /**
     * The grid of home items. It is assigned in onCreateView and configured in onViewCreated. It
     * is also used to post the delayed ad retry, so it must be set before an ad load can fail.
     */
    public RecyclerView recyclerView;
    /**
     * Created in onViewCreated with a column count taken from a resource. showIntro passes it to
     * IntroHelper, so it is null until the view has been created.
     */
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Holds the loaded interstitial, or null while none is ready. Only the load and full-screen
     * callbacks write it, and the tab listener shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_my_apps, container, false);

        recyclerView = view.findViewById(R.id.recyclerview);

        AppSetup.init(requireActivity());

        // Started after recyclerView is assigned, because a failed load posts its retry through
        // recyclerView.
        loadInterstitialAd();

        // The shadow is hidden only when the preference turns shadows off. The null check lets
        // layouts that have no shadow view pass through without error.
        if (!Preferences.get(requireActivity()).isShadowEnabled()) {
            View mShadow = view.findViewById(R.id.shadow);
            if (mShadow != null) {
                mShadow.setVisibility(View.GONE);
            }
        }
        TabLayout tabLayout = view.findViewById(R.id.mTab_ID);
        ViewPager2 viewPager =  view.findViewById(R.id.mViewpager_ID);
        //Tabs Header Names
        tabLayout.addTab(tabLayout.newTab().setText("New Releases"),0);
        tabLayout.addTab(tabLayout.newTab().setText("Popular"),1);
        tabLayout.addTab(tabLayout.newTab().setText("Glass Orbs"),2);
        tabLayout.addTab(tabLayout.newTab().setText("Black and"),3);
        tabLayout.addTab(tabLayout.newTab().setText("Flat Black"),4);
        tabLayout.addTab(tabLayout.newTab().setText("And Black"),5);
        tabLayout.addTab(tabLayout.newTab().setText("Shiny"),6);
        tabLayout.addTab(tabLayout.newTab().setText("Shiny Black"),7);
        tabLayout.addTab(tabLayout.newTab().setText("2 Colors"),8);
        tabLayout.addTab(tabLayout.newTab().setText("3D Flat"),9);
        tabLayout.addTab(tabLayout.newTab().setText("3D Shiny"),10);
        tabLayout.addTab(tabLayout.newTab().setText("Wicked"),11);
        tabLayout.addTab(tabLayout.newTab().setText("Oreo P1"),12);
        tabLayout.addTab(tabLayout.newTab().setText("Oreo P2"),13);
        tabLayout.addTab(tabLayout.newTab().setText("Cracked"),14);
        tabLayout.addTab(tabLayout.newTab().setText("Half Light"),15);
        tabLayout.addTab(tabLayout.newTab().setText("Bright"),16);
        tabLayout.addTab(tabLayout.newTab().setText("Inverted"),17);
        tabLayout.addTab(tabLayout.newTab().setText("Plain"),18);
        tabLayout.addTab(tabLayout.newTab().setText("Masked"),19);
        tabLayout.addTab(tabLayout.newTab().setText("Flag"),20);
        tabLayout.addTab(tabLayout.newTab().setText("Misc"),21);
        tabLayout.addTab(tabLayout.newTab().setText("Style 1"),22);
        tabLayout.addTab(tabLayout.newTab().setText("Style 2"),23);
        tabLayout.addTab(tabLayout.newTab().setText("Style 3"),24);
        tabLayout.addTab(tabLayout.newTab().setText("Style 4"),25);
        tabLayout.addTab(tabLayout.newTab().setText("Style 5"),26);
        tabLayout.addTab(tabLayout.newTab().setText("Style 6"),27);
        tabLayout.addTab(tabLayout.newTab().setText("Style 7"),28);
        tabLayout.addTab(tabLayout.newTab().setText("Style 8"),29);
        // The FragmentStateAdapter is bound to this fragment, so its pages live in this fragment's
        // child fragment manager and follow its lifecycle. The TabLayoutMediator attached below
        // keeps the tab row and the pager on the same position when the user taps a tab or swipes,
        // and it builds one tab per adapter page.
        TabPagerAdapter mAdapter=new TabPagerAdapter(this);

        //Set adapter to the pager
        viewPager.setAdapter(mAdapter);
        //Custom Tabs Header
        new TabLayoutMediator(tabLayout,viewPager,new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions 0 to 29 match the pages that TabPagerAdapter.createFragment returns
                // for the same index. A title changed here must be kept in step with that page and
                // with getItemCount, or a tab will label the wrong page.
                if (position == 0) {
                    tab.setText("New Releases");
                }
                if (position == 1) {
                    tab.setText("Popular");
                }
                if (position == 2) {
                    tab.setText("Glass Orbs");
                }
                if (position == 3) {
                    tab.setText("Black and");
                }
                if (position == 4) {
                    tab.setText("Flat Black");
                }
                if (position == 5) {
                    tab.setText("And Black");
                }
                if (position == 6) {
                    tab.setText("Shiny");
                }
                if (position == 7) {
                    tab.setText("Shiny Black");
                }
                if (position == 8) {
                    tab.setText("2 Colors");
                }
                if (position == 9) {
                    tab.setText("3D Flat");
                }
                if (position == 10) {
                    tab.setText("3D Shiny");
                }
                if (position == 11) {
                    tab.setText("Wicked");
                }
                if (position == 12) {
                    tab.setText("Oreo P1");
                }
                if (position == 13) {
                    tab.setText("Oreo P2");
                }
                if (position == 14) {
                    tab.setText("Cracked");
                }
                if (position == 15) {
                    tab.setText("Half Light");
                }
                if (position == 16) {
                    tab.setText("Bright");
                }
                if (position == 17) {
                    tab.setText("Inverted");
                }
                if (position == 18) {
                    tab.setText("Plain");
                }
                if (position == 19) {
                    tab.setText("Masked");
                }
                if (position == 20) {
                    tab.setText("Flag");
                }
                if (position == 21) {
                    tab.setText("Misc");
                }
                if (position == 22) {
                    tab.setText("Style 1");
                }
                if (position == 23) {
                    tab.setText("Style 2");
                }
                if (position == 24) {
                    tab.setText("Style 3");
                }
                if (position == 25) {
                    tab.setText("Style 4");
                }
                if (position == 26) {
                    tab.setText("Style 5");
                }
                if (position == 27) {
                    tab.setText("Style 6");
                }
                if (position == 28) {
                    tab.setText("Style 7");
                }
                if (position == 29) {
                    tab.setText("Style 8");
                }
            }
        }).attach();
        //Add tab selected listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                                    // Moves the pager to the chosen tab before the ad check runs.
                                    viewPager.setCurrentItem(tab.getPosition());
                // Show the interstitial ad when one of these tabs is selected
                if(tab.getPosition()==3 || tab.getPosition()==7 || tab.getPosition()==11 || tab.getPosition()==15
                        || tab.getPosition()==19 || tab.getPosition()==23 || tab.getPosition()==27){
                    // Ads go with positions 3, 7, 11, 15, 19, 23 and 27, every fourth tab starting
                    // at 3 (position % 4 == 3). Choosing tab 7 shows the ad, while tab 8 does not.
                    // Nothing is shown while no ad is loaded, so a qualifying tab chosen during a
                    // reload shows no ad.
                    if(interstitialAd != null)
                        interstitialAd.show(requireActivity());
                }
            }
            // Unselect and reselect need no action, so tapping the current tab again never shows
            // an ad.
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) { }
        });
        // Opens on the first page, New Releases.
        viewPager.setCurrentItem(0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The column count comes from the home_column_count integer resource, so resource
        // qualifiers can change it. Items flow down in vertical columns.
        layoutManager = new StaggeredGridLayoutManager(requireActivity().getResources().getInteger(R.integer.home_column_count), StaggeredGridLayoutManager.VERTICAL);
        // Tells RecyclerView that adapter changes do not change its own size, which lets it skip a
        // full relayout on item updates.
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // In the FLAT style, card_margin is added as padding only on the left and top. For
        // example, a margin of 8 px gives padding (8, 8, 0, 0).
        if (IconPackApplication.getConfiguration().getStyle() == IconPackApplication.Style.FLAT) {
            int margin = requireActivity().getResources().getDimensionPixelSize(R.dimen.card_margin);
            recyclerView.setPadding(margin, margin, 0, 0);
        }
        // Runs last, so the layout manager is already in place when the adapter is attached.
        setupAdapter();
    }

    /**
     * Builds the grid's list from MainActivity.nativeApp alone: one item when it is non-null, an
     * empty list otherwise. The adapter also gets the current orientation, which
     * onConfigurationChanged updates later. Calling this again replaces the adapter, which drops
     * any items that onHomeItemUpdated added.
     */
    @SuppressLint("StringFormatInvalid")
    public final void setupAdapter() {
        List<HomeItem> adsapp = new ArrayList<>();

        Resources resources = requireActivity().getResources();

        HomeItem mNative = MainActivity.nativeApp;
        if (mNative != null) {
            adsapp.add(mNative);
        }

        recyclerView.setAdapter(new HomeAdapter(requireActivity(),adsapp, resources.getConfiguration().orientation));
    }

    /**
     * Runs only when the show_intro bool resource is true. requireNonNull throws
     * NullPointerException if the grid has no adapter yet, and the cast needs a HomeAdapter.
     * IntroHelper gets the grid, its layout manager and the intro position that the adapter
     * reports.
     */
    @Override
    public void showIntro() {
        if (requireActivity().getResources().getBoolean(R.bool.show_intro)) {
           IntroHelper.showHomeIntro(requireActivity(), recyclerView, layoutManager, ((HomeAdapter) Objects.requireNonNull(recyclerView.getAdapter())).getIntroPosition());
        }
    }
    /**
     * A failed load (LoadAdError) clears the field and starts another load 30 seconds later, if the fragment is still added. Once
     * loaded, the no-argument callback onAdDismissedFullScreenContent clears it and loads again. onAdFailedToShowFullScreenContent, which takes an AdError,
     * clears it without loading again.
     */
    public final void loadInterstitialAd() {
        // A default request with no extra settings. The ad unit id comes from the
        // admob_interstitial_id string resource.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), getResources().getString(R.string.admob_interstitial_id),
                adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
              recyclerView.postDelayed(() -> { if (isAdded()) loadInterstitialAd(); }, 30000);
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
            interstitialAd = mInterstitialAd;
                // The full-screen callback is set in the same callback that stores the ad, so it
                // is in place before the tab listener can call show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
               // Reloading at once gives the next qualifying tab a fresh ad, because a loaded
               // interstitial can be shown only once.
               loadInterstitialAd();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                     interstitialAd = null;
                    }
                    // No action is needed here: the field keeps the ad while it is on screen and
                    // is cleared when the ad is dismissed.
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }
        });
    }
    /**
     * A non-null item is a native item to insert into the grid, and null asks only for a refresh.
     * The method returns at once if onCreateView has not assigned the grid or setupAdapter has not
     * given it an adapter.
     */
    @Override
    public void onHomeItemUpdated(HomeItem mNative) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }

        if (mNative != null) {
            // Add
            HomeAdapter adapter = (HomeAdapter) recyclerView.getAdapter();
            // With auto count on, the row at the previous selection gets its title set to
            // MainActivity.theme as text and stops loading. An index out of range, such as -1,
            // skips this step.
            if (IconPackApplication.getConfiguration().isAutoCountEnabled())
            {
                int oldSelected = adapter.getOldSelectedPosition();
                if (oldSelected >= 0 && oldSelected < adapter.getItemCount()) {
                    adapter.getItem(oldSelected).setTitle(String.valueOf(MainActivity.theme));
                    adapter.getItem(oldSelected).setLoading(false);
                    adapter.notifyItemChanged(oldSelected);
                }
            }
            // The item is added only when getNativeItemPosition is negative.
            if (adapter.getNativeItemPosition() < 0) {
                adapter.addNativeItem(mNative);
            }
        } else {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

            // With more than 8 items the whole list is redrawn. With 8 or fewer, only the selected
            // row is redrawn, and only for a HomeAdapter with an index in range. For example, 5
            // items with selection 2 refresh row 2 alone, and selection -1 refreshes nothing.
            if (adapter.getItemCount() > 8) {
                adapter.notifyDataSetChanged();
            } else if (adapter instanceof HomeAdapter) {
                int selected = ((HomeAdapter) adapter).getSelectedPosition();
                if (selected >= 0 && selected < adapter.getItemCount()) {
                    adapter.notifyItemChanged(selected);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is null until setupAdapter runs. After that it gets the new orientation in
        // place of the value that setupAdapter first passed.
        HomeAdapter adapter = (HomeAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setOrientation(newConfig.orientation);
        }
    }

    /**
     * Supplies the 30 pages. FragmentStateAdapter calls createFragment when a page is first needed
     * and keeps or restores page state itself, so each call returns a new instance.
     */
    public class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(AllAppsFragment fragment) {
            super(fragment);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            //Return the fragment for this position
            Fragment fragment = null;
            // Each index from 0 to 29 makes one page type. This order is what ties a page to its
            // tab title in onConfigureTab.
            if (position == 0) {
                fragment = new NewReleasesFragment();
            }
            if (position == 1) {
                fragment = new PopularFragment();
            }
            if (position == 2) {
                fragment = new NativeAdFragment();
            }
            if (position == 3) {
                fragment = new BlackAndFragment();
            }
            if (position == 4) {
                fragment = new FlatBlackFragment();
            }
            if (position == 5) {
                fragment = new AndBlackFragment();
            }
            if (position == 6) {
                fragment = new ShinyFragment();
            }
            if (position == 7) {
                fragment = new ShinyBlackFragment();
            }
            if (position == 8) {
                fragment = new TwoColorsFragment();
            }
            if (position == 9) {
                fragment = new ThreeDFlatFragment();
            }
            if (position == 10) {
                fragment = new ThreeDShinyFragment();
            }
            if (position == 11) {
                fragment = new WickedFragment();
            }
            if (position == 12) {
                fragment = new OreoP1Fragment();
            }
            if (position == 13) {
                fragment = new OreoP2Fragment();
            }
            if (position == 14) {
                fragment = new CrackedFragment();
            }
            if (position == 15) {
                fragment = new HalfLightFragment();
            }
            if (position == 16) {
                fragment = new BrightFragment();
            }
            if (position == 17) {
                fragment = new InvertedFragment();
            }
            if (position == 18) {
                fragment = new PlainFragment();
            }
            if (position == 19) {
                fragment = new MaskedFragment();
            }
            if (position == 20) {
                fragment = new FlagFragment();
            }
            if (position == 21) {
                fragment = new MiscFragment();
            }
            if (position == 22) {
                fragment = new NativeAdStyle1Fragment();
            }
            if (position == 23) {
                fragment = new NativeAdStyle2Fragment();
            }
            if (position == 24) {
                fragment = new Style3Fragment();
            }
            if (position == 25) {
                fragment = new Style4Fragment();
            }
            if (position == 26) {
                fragment = new Style5Fragment();
            }
            if (position == 27) {
                fragment = new Style6Fragment();
            }
            if (position == 28) {
                fragment = new Style7Fragment();
            }
            if (position == 29) {
                fragment = new Style8Fragment();
            }
            return fragment;
        }
        /**
         * Must match the 30 positions that createFragment and onConfigureTab handle, since the
         * mediator makes one tab per page from this count.
         */
        @Override
        public int getItemCount() {
            //Number of tabs
            return 30;
        }
    }
}
