/* Stand-in for the Google Mobile Ads SDK's LoadAdError, the answer to a request that found no ad. */
package com.google.android.gms.ads;

/**
 * No response info, unlike the SDK's.
 */
public class LoadAdError extends AdError {
}
