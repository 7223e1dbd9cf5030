/* Stand-in for the Google Mobile Ads SDK's AdError. */
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's.
 */
public class AdError {
}
