/* Stand-in for the Google Mobile Ads SDK: no network; loads succeed at once, posted to the main looper. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String testDevice) { return this; }

        public AdRequest build() { return new AdRequest(); }
    }
}
