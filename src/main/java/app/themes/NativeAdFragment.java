package app.themes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ronald.cracked.red.and.blue.iconpack.R;

import app.themes.h1;
import app.themes.l1;
import app.themes.pj0;
import app.themes.wj0;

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
        h1 adLoader = new h1.a(x1(), Y(R.string.native_id))
                .c(new pj0.c() {
                    @Override
                    public void a(pj0 nativeAd) {
                        wj0 styles = new wj0.a().a();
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

                }).a();
        adLoader.a(new l1.a().c());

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
