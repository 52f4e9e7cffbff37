/*
 * Fragment page that shows a layout with a native ad slot and a link. onCreateView inflates the
 * layout, starts one native ad request whose callback fills and reveals the template, and binds
 * the link to openBrowser, which opens the URL stored in the clicked view's tag.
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

public class ThreeDShinyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.activity_fragment10, container, false);
        // The ad unit id comes from a string resource; requireActivity throws if the fragment is
        // not attached at this point.
        AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                        // Looked up through the root view captured above, because the ad arrives
                        // asynchronously after onCreateView has already returned.
                        TemplateView template = rootView.findViewById(R.id.my_template30);
                        template.setStyles(styles);

                        // A null ad hides the template with GONE, so an empty placeholder takes no
                        // space.
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }

                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        rootView.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return rootView;
    }

    public void openBrowser(View v) {
        // The link view in the layout must carry a String tag holding the URL; a tag of any other
        // type fails this cast.
        final String url = (String) v.getTag();

        Intent urlIntent = new Intent();
        urlIntent.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits matches to activities that accept links opened from a browser;
        // if none matches, startActivity throws ActivityNotFoundException.
        urlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        urlIntent.setData(Uri.parse(url));
        startActivity(urlIntent);
    }

    @NonNull
    @Override
    public String toString() {
        return "3D Shiny";
    }
}
