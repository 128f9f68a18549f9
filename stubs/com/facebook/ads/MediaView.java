/* Stand-in for the Facebook Audience Network SDK: no network; loads succeed at once, posted to the main looper. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
