/* Stand-in for the Facebook Audience Network SDK: no network; loads succeed at once, posted to the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** A native ad whose advertiser name is the placement id it was asked for; its other texts are empty. */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (listener != null) listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public void unregisterView() { }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickableViews) { }

    public String getAdvertiserName() { return placementId; }

    public String getAdBodyText() { return ""; }

    public String getAdSocialContext() { return ""; }

    public boolean hasCallToAction() { return false; }

    public String getAdCallToAction() { return ""; }

    public String getSponsoredTranslation() { return ""; }
}
