/*
 * Keeps at most one loaded app open ad and shows it when the app process comes back to the
 * foreground. The constructor registers the manager as a process lifecycle observer, and through
 * the generated adapter each ON_START reaches onStart. onStart either shows the held ad, attaching
 * an AppOpenCallback first, or calls loadAd. loadAd sends a request for the ad unit, and
 * loadCallback stores the loaded ad in appOpenAd when it arrives.
 */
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

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdSizeSpec;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.AppOpenLoadListener;
import com.google.android.gms.internal.ads.AppOpenLoaderBuilder;
import com.google.android.gms.internal.ads.AppOpenOrientation;
import com.google.android.gms.internal.ads.InternalRequest;
import com.google.android.gms.internal.ads.InternalRequestBuilder;
import com.google.android.gms.internal.ads.LoaderService;
import com.google.android.gms.internal.ads.RequestConverter;

import common.AppLog;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set asynchronously by loadCallback. A null value means no ad is ready, and onStart then asks
     * for one.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * The flag is static, so every instance sees the same value. It is only read in this class,
     * and while it is true onStart shows nothing.
     */
    public static boolean isAdShowing;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Because the observer is on the process-wide owner, ON_START fires when the app as a
        // whole becomes visible, not on every switch between its activities.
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

        // A new callback is made on each load. On success the result is cast to AppOpenAd and
        // stored. On failure appOpenAd stays null, so the next onStart requests again.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (AppOpenAd) ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        // Build the request with the test device and hand it to the ad loader.
        InternalRequestBuilder requestBuilder = new InternalRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalRequest adRequest = new InternalRequest(requestBuilder);
        MyApplication context = this.application;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // A null context stops here, before any loader is built.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        AdapterCreator adapterSource = new AdapterCreator();
        RequestConverter requestConverter = RequestConverter.INSTANCE;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdSizeSpec adSpec = AdSizeSpec.appOpen();
            // A null service makes requireNonNull throw NullPointerException, which the
            // RemoteException handler below does not catch.
            LoaderService service = AdsClient.INSTANCE.loaderService;
            Objects.requireNonNull(service);
            AppOpenAdLoader loader = new AppOpenLoaderBuilder(service, context, adSpec, "YOUR_AD_UNIT_ID", adapterSource).build(context, false);
            AppOpenOrientation settings = new AppOpenOrientation(1);
            // When build returns null, no request is sent and loadCallback is never called.
            if (loader != null) {
                loader.setOrientation(settings);
                loader.setListener(new AppOpenLoadListener(callback, "YOUR_AD_UNIT_ID"));
                loader.load(requestConverter.convert(context, adRequest));
            }
        } catch (RemoteException e) {
            // After a logged RemoteException, loadAd returns with appOpenAd still null.
            AppLog.error("#007 Could not call remote method.", e);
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
            // The callback is attached before show(null) is called.
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(null);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // This branch also runs while an ad is showing. For example, with isAdShowing true and
            // appOpenAd set, loadAd returns at once; with appOpenAd null, a new request is sent.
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
