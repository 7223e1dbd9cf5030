package app.util;

import com.brivetor.configurator.addons.kodiapps.utill.AppOpenManager;

import n4.AdError;
import n4.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        // Drop the current ad and load the next one.
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;

        manager.loadAd();
    }



    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void e() {
        // isAdShowing is static, so it is shared by every AppOpenManager, and it stays true from
        // e() until a() clears it.
        AppOpenManager.isAdShowing = true;
    }
}
