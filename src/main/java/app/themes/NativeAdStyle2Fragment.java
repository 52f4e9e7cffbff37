/*
 * Shows one native ad, loaded with the native_id2 unit, in the my_template62 template of its own
 * layout. onCreateView inflates the layout, starts the load and wires the link view. When the ad
 * arrives, the listener applies default styles and makes the template visible, or hides the
 * template when the ad is null. A tap on the link opens the URL held in that view's tag.
 */
package app.themes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ronald.cracked.red.and.blue.iconpack.R;

public class NativeAdStyle2Fragment extends Fragment {

    @Override
    public String toString() {
        // Returns a fixed label in place of the default class name and hash.
        return "Style 2";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment23, container, false);
              // The listener captures view, so the loaded ad fills the template in this fragment's
              // own layout.
              AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.native_id2))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = view.findViewById(R.id.my_template62);
                        template.setStyles(styles);
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }
                }).build();
        // Loading is asynchronous; the template stays as laid out until the listener runs.
        adLoader.loadAd(new AdRequest.Builder().build());
        view.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return view;
    }

    public void openBrowser(View view){
        // The tag must be a String holding the URL, or the cast throws ClassCastException.
        String url = (String)view.getTag();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);

        // Restricts the match to activities that can open browsable links.
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
