/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                // The request is ignored; instead of fetched content, the ad's headline is simply
                // the ad unit id.
                if (builder.listener != null) builder.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(builder.adUnitId));
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
