/* Stand-in for the Appnext SDK: no network; loads succeed at once, posted to the main looper. */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType adCreativeType);
}
