/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads.formats;

/** A native ad whose headline is the ad unit id it was asked for. */
public class UnifiedNativeAd {
    private final String headline;

    public UnifiedNativeAd(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
