/* Stand-in for the Google Mobile Ads SDK's internal app-open orientation setting. */
package com.google.android.gms.internal.ads;

public class AppOpenOrientation {

    public AppOpenOrientation(int orientation) {
    }
}
