/* Stand-in for the Google Mobile Ads SDK's internal app-open load listener, wrapping the app's callback. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadListener {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
