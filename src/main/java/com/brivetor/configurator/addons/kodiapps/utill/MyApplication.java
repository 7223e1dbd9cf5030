/*
 * Starts the Mobile Ads SDK when the process is created, then creates an AppOpenManager. The
 * manager registers itself with this application and the process lifecycle, so no field here needs
 * to hold it.
 */
package com.brivetor.configurator.addons.kodiapps.utill;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Override application to see app open ads on resume from background.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The manager is created right after initialize is called, without waiting for the empty
        // completion listener.
        new AppOpenManager(this);
    }
}
