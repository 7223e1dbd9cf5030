/* Stand-in for the Google Mobile Ads SDK's internal app-open loader task; build makes the loader. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AppOpenLoaderBuilder {

    public AppOpenLoaderBuilder(LoaderService service, Context context, AdSizeSpec adSpec, String adUnitId,
                                AdapterCreator adapterCreator) {
    }

    public AppOpenAdLoader build(Context context, boolean remote) {
        return new AppOpenAdLoader();
    }
}
