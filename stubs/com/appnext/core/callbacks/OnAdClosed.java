/* Stand-in for the Appnext SDK: no network; loads succeed at once, posted to the main looper. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
