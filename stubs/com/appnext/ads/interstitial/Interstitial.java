/* Stand-in for the Appnext SDK: no network; loads succeed at once, posted to the main looper. */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdClosed onAdClosed;
    private OnAdLoaded onAdLoaded;
    private boolean loaded;

    public Interstitial(Context context, String placementId) { this.placementId = placementId; }

    public void setOnAdClickedCallback(OnAdClicked callback) { }

    public void setOnAdClosedCallback(OnAdClosed callback) { onAdClosed = callback; }

    public void setOnAdErrorCallback(OnAdError callback) { }

    public void setOnAdLoadedCallback(OnAdLoaded callback) { onAdLoaded = callback; }

    public void loadAd() {
        main.post(new Runnable() {
            @Override public void run() {
                loaded = true;
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }

    public boolean isAdLoaded() { return loaded; }

    /**
     * Nothing is displayed: onAdClosed is posted at once, whereas the Appnext SDK shows a
     * full-screen ad that the user closes.
     */
    public void showAd() {
        if (!loaded) return;
        loaded = false;
        main.post(new Runnable() {
            @Override public void run() { if (onAdClosed != null) onAdClosed.onAdClosed(); }
        });
    }
}
