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
import com.ronald.cracked.red.and.blue.iconpack.R;

/**
 * Tab page: inflates a layout, loads one native ad into its template view and opens the link's tag URL.
 */
public class TabPageFragment extends Fragment {

    private final String label;
    private final int layout;
    private final int template;
    private final int unit;

    /**
     * Subclasses pass the label, layout, TemplateView id inside it and ad unit string id, and must
     * keep a no-arg constructor so the system can recreate them.
     */
    public TabPageFragment(String label, int layout, int template, int unit) {
        this.label = label;
        this.layout = layout;
        this.template = template;
        this.unit = unit;
    }

    @Override
    public String toString() {
        // The label is what String.valueOf and array-backed adapters show for this page.
        return label;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // One ad request per view creation, so every view recreation requests again.
        new AdLoader.Builder(requireActivity(), getString(unit))
                .forNativeAd(nativeAd -> {
                    // Looked up when the ad arrives; the layout must contain this id, or this
                    // throws.
                    TemplateView templateView = view.findViewById(template);
                    templateView.setStyles(new NativeTemplateStyle.Builder().build());
                    if (nativeAd != null) {
                        templateView.setNativeAd(nativeAd);
                        templateView.setVisibility(View.VISIBLE);
                    } else {
                        templateView.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
        // The layout must contain R.id.link carrying a String URL as its tag.
        view.findViewById(R.id.link).setOnClickListener(this::openBrowser);
        return view;
    }

    /** Opens the URL held in the clicked view's String tag. */
    public void openBrowser(View view) {
        // A missing or non-String tag throws here; with no browser installed, startActivity throws
        // ActivityNotFoundException.
        String url = (String) view.getTag();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
