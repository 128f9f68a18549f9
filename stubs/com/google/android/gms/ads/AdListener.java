/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

/** D = onAdClosed, V = onAdLoaded. */
public abstract class AdListener {
    public void D() { }

    public void V() { }
}
