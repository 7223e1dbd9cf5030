package com.brivetor.configurator.addons.kodiapps.utill;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

import app.util.AppOpenCallback;

import k5.m_2;

import n4.j_2;

import p4.a_2;

import u5.ao;
import u5.bo;
import u5.dl;
import u5.iy;
import u5.kl;
import u5.mm;
import u5.og;
import u5.ql;
import u5.sl;
import u5.wk;
import u5.xk;

import v4.d1;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    public final MyApplication application;
    /**
     * Static, so it is shared by every manager; onStart will not show an ad while it is true.
     */
    public static boolean isAdShowing;

    /**
     * Observes the process lifecycle, so onStart runs when the app as a whole comes to the
     * foreground rather than once per activity.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if an unused one is already available.
        if (appOpenAd != null) {
            return;
        }

        // A failed load is ignored and leaves appOpenAd null, so the next onStart tries again.
        loadCallback = new a_2.a_3() {
            @Override
            public void d(Object ad) {
                // Kept until shown; while it is set, loadAd returns at once.
                appOpenAd = (a_2) ad;
            }

            @Override
            public void b(j_2 loadAdError) {

            }
        };
        // Build the request with the test device and hand it to the ad loader.
        ao requestBuilder = new ao();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bo adRequest = new bo(requestBuilder);
        MyApplication context = this.application;
        a_2.a_3 callback = loadCallback;
        // Throws on a null context before any loader is built.
        m_2.i(context, "Context cannot be null.");
        iy adapterSource = new iy();
        wk requestConverter = wk.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            xk adSpec = xk.J();
            ql service = sl.f.b;
            Objects.requireNonNull(service);
            mm loader = (mm) new kl(service, context, adSpec, "YOUR_AD_UNIT_ID", adapterSource).d(context, false);
            dl settings = new dl(1);
            // With no loader, no request is sent and the callback is never called.
            if (loader != null) {
                loader.Q3(settings);
                loader.E2(new og(callback, "YOUR_AD_UNIT_ID"));
                loader.z1(requestConverter.a(context, adRequest));
            }
        } catch (RemoteException e) {
            // Remote failures are only logged; appOpenAd stays null.
            d1.l("#007 Could not call remote method.", e);
        }
    }


    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.

        if (!isAdShowing && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // The callback is attached before b(null) is called.
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(null);
        } else {
            // Reached when no ad is held or one is already showing. In the second case loadAd
            // returns at once because an ad is held.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }


    /**
     * ActivityLifecycleCallback methods.
     */

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
