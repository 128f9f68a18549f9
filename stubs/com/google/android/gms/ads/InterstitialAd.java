/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** f = setAdUnitId, d = setAdListener, c = loadAd, b = isLoaded, i = show. */
public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void f(String adUnitId) { }

    public void d(AdListener listener) { this.listener = listener; }

    public void c(AdRequest request) {
        main.post(new Runnable() {
            @Override public void run() {
                loaded = true;
                if (listener != null) listener.V();
            }
        });
    }

    public boolean b() { return loaded; }

    public void i() {
        if (!loaded) return;
        loaded = false;
        main.post(new Runnable() {
            @Override public void run() { if (listener != null) listener.D(); }
        });
    }
}
