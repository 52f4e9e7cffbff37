/*
 * Shows the Popular page: it inflates the layout, fills four native ad templates and opens a link
 * in a browser. The four loaders each request one native ad, alternating between the native_id and
 * native_id2 units. Each loader's callback puts its ad into its own template, my_template10 to
 * my_template13, so the ads arrive on their own and in no fixed order. The link view keeps its URL
 * in its tag, and openBrowser reads that tag on click.
 */
package app.themes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ronald.cracked.red.and.blue.iconpack.R;

public class PopularFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View rootView = layoutInflater.inflate(R.layout.activity_fragment1, viewGroup, false);
        // rootView is final so each load callback can find its template after onCreateView has
        // returned.
        new AdLoader.Builder(requireActivity(), getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = rootView.findViewById(R.id.my_template10);
                        template.setStyles(styles);
                        // When an ad arrives, the template gets the default style and becomes
                        // visible. When no ad is delivered, it is hidden.
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        // This loader uses the second unit and fills my_template11. The units alternate, so
        // templates 10 and 12 use native_id and templates 11 and 13 use native_id2.
        new AdLoader.Builder(requireActivity(), getString(R.string.native_id2))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = rootView.findViewById(R.id.my_template11);
                        template.setStyles(styles);
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        new AdLoader.Builder(requireActivity(), getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = rootView.findViewById(R.id.my_template12);
                        template.setStyles(styles);
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        new AdLoader.Builder(requireActivity(), getString(R.string.native_id2))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = rootView.findViewById(R.id.my_template13);
                        template.setStyles(styles);
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
        rootView.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return rootView;
    }
    /**
     * The clicked view's tag must hold the URL as a String. The intent is ACTION_VIEW with the
     * browsable category, so any app that accepts the link can open it. If no app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    public void openBrowser(View view){
        String url = (String) view.getTag();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Returns the same text as this page's tab title at position 1.
     */
    @Override
    public String toString() {
        return "Popular";
    }
}
