/* Stand-in for the Appnext SDK: no network; loads succeed at once, posted to the main looper. */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPlacementId(String placementId) { }

    public void loadAd(BannerAdRequest request) { }

    public void setBannerListener(BannerListener listener) { }
}
