/* Stand-in for the Appnext SDK: no network; loads succeed at once, posted to the main looper. */
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {
    public void onError(AppnextError error) { }
}
