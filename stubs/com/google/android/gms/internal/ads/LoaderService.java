/* Stand-in for the Google Mobile Ads SDK's internal ad loader service. */
package com.google.android.gms.internal.ads;

public class LoaderService {
}
