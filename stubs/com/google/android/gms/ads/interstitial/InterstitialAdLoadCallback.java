/* Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback. */
package com.google.android.gms.ads.interstitial;

import n4.j_2;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(j_2 loadAdError) {
    }
}
