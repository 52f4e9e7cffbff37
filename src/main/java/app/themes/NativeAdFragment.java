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

public class NativeAdFragment extends Fragment {

    @Override
    public String toString() {
        // Returns a fixed label no matter what the fragment's state is.
        return "Glass Orbs";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =   inflater.inflate(R.layout.activity_fragment2, container, false);

        // The ad unit id comes from the native_id string resource.
        AdLoader adLoader = new AdLoader.Builder(requireActivity(), getString(R.string.native_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        TemplateView template = root.findViewById(R.id.my_template15);
                        template.setStyles(styles);
                        // The template stays hidden when the callback delivers no ad, so no empty
                        // ad frame is left on screen.
                        if (nativeAd != null) {
                            template.setNativeAd(nativeAd);
                            template.setVisibility(View.VISIBLE);
                        } else {
                            template.setVisibility(View.GONE);
                        }
                    }

                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        root.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return root;
    }

    public void openBrowser(View view)
    {
        // The clicked view's tag must hold the URL as a String. startActivity throws if no app can
        // handle the VIEW intent.
        String url = (String) view.getTag();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
