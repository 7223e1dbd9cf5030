/* Stand-in for the Google Mobile Ads SDK's internal ad loader: a request is answered, on the main thread, with no ad. */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class AppOpenAdLoader {
    private AppOpenLoadListener listener;

    public void setOrientation(AppOpenOrientation orientation) {
    }

    public void setListener(AppOpenLoadListener listener) {
        this.listener = listener;
    }

    public void load(InternalRequest request) {
        AppOpenLoadListener answer = listener;
        new Handler(Looper.getMainLooper()).post(() -> answer.callback.onAdFailedToLoad(new LoadAdError()));
    }
}
