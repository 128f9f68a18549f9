/* Stand-in for the Facebook Audience Network SDK: no network; loads succeed at once, posted to the main looper. */
package com.facebook.ads;

public class AdError {
}
