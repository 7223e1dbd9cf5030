package app.util;

import com.brivetor.configurator.addons.kodiapps.utill.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the current ad and load the next one.
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;

        manager.loadAd();
    }



    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isAdShowing is static, so it is shared by every AppOpenManager, and it stays true from
        // here until onAdDismissedFullScreenContent() clears it.
        AppOpenManager.isAdShowing = true;
    }
}
