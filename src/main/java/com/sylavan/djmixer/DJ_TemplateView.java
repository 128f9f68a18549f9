package com.sylavan.djmixer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Shows an AdMob native ad: its headline. */
public class DJ_TemplateView extends FrameLayout {

    private final TextView headline;

    public DJ_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /** The default style is the only one there is, so there is nothing to apply. */
    public void setStyles(TemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
