/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

public class AdRequest {
    /** c = addTestDevice, d = build. */
    public static class Builder {
        public Builder c(String testDevice) { return this; }

        public AdRequest d() { return new AdRequest(); }

        public AdRequest build() { return d(); }
    }
}
