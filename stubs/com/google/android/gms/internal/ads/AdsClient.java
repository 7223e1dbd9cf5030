/* Stand-in for the Google Mobile Ads SDK's internal client singleton; loaderService is its ad loader service. */
package com.google.android.gms.internal.ads;

public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();
    public final LoaderService loaderService = new LoaderService();
}
