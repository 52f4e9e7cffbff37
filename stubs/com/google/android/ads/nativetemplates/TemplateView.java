// Stand-in for the Google native templates library (not served here): real member names.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * Empty here; the real TemplateView applies the style.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /** Shows the ad's headline. */
    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is set. The real view also fills body, icon and call to action.
        headline.setText(nativeAd.getHeadline());
    }
}
