/* Stand-in for the Google Mobile Ads SDK's internal ad size spec of an app-open ad. */
package com.google.android.gms.internal.ads;

public class AdSizeSpec {

    public static AdSizeSpec appOpen() {
        return new AdSizeSpec();
    }
}
