/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() { }

    public void onAdLoaded() { }
}
