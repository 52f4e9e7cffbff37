/*
 * Builds a page that inflates its layout, asks for a native ad that fills a template view in that
 * layout, and makes a link view open a browser. The ad callback holds the inflated view, so it may
 * write into the view tree after onCreateView has returned it. The link's URL is read from that
 * view's tag when it is clicked.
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

public class AndBlackFragment extends Fragment
{
    @Override
    public String toString() {
        // Fixed label returned as this fragment's string form.
        return "And Black";
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.activity_fragment5, viewGroup, false);
        // The loader is bound to the host activity, so requireActivity throws if the fragment is
        // not attached.
        new AdLoader.Builder(this.requireActivity(), this.getString(R.string.native_id)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                final NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                final TemplateView templateView = inflate.findViewById(R.id.my_template21);
                templateView.setStyles(styles);
                // A non-null ad is shown; otherwise the template is set to GONE so it takes no
                // layout space.
                if (nativeAd != null) {
                    templateView.setNativeAd(nativeAd);
                    templateView.setVisibility(View.VISIBLE);
                }
                else {
                    templateView.setVisibility(View.GONE);
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
        inflate.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return inflate;
    }
    
    public void openBrowser(final View view) {
        // The tag must hold a String; any other type throws ClassCastException, and a null tag
        // fails in Uri.parse.
        final String s = (String)view.getTag();
        final Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(s));
        this.startActivity(intent);
    }
}
