package com.brivetor.configurator.addons.kodiapps.utill;

import android.app.Application;

import n4.l_2;

import s4.b_2;
import s4.c_2;

/**
 * Override application to see app open ads on resume from background.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        l_2.a(this, new c_2() {
            @Override
            public void onInitializationComplete(b_2 initializationStatus) {
            }
        });
        // The manager registers itself in its constructor, so no reference is kept. Ad
        // initialization is started first, with an empty completion callback.
        new AppOpenManager(this);
    }
}
