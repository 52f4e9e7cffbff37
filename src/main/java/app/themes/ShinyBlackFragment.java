/*
 * Shows the Shiny Black page: it inflates the layout, loads one native ad from the native_id unit
 * into the my_template26 template, and lets a link view open its tagged URL in a browser.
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

public class ShinyBlackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View rootView = layoutInflater.inflate(R.layout.activity_fragment7, viewGroup, false);
       // rootView is captured so that the callback, which runs after onCreateView returns, can
       // still reach the template.
       new AdLoader.Builder(requireActivity(), getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = rootView.findViewById(R.id.my_template26);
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
        rootView.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return rootView;
    }
    /**
     * Reads the URL from the clicked view's tag, which must be a String, and sends an ACTION_VIEW
     * intent in the browsable category. If no app handles it, startActivity throws
     * ActivityNotFoundException.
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
     * Same text as the tab title at position 7.
     */
    @Override
    public String toString() {
        return "Shiny Black";
    }
}
