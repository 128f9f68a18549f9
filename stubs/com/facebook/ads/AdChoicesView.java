/* Stand-in for the Facebook Audience Network SDK: no network; loads succeed at once, posted to the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) { super(context); }
}
