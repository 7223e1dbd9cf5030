// Stands in for the Google Mobile Ads SDK's zzafv: the checked exception its APK v2 signature
// reader throws when a file has no usable APK Signature Scheme v2 layout.
package com.google.android.gms.internal.ads;

public class zzafv extends Exception {
    public zzafv(String message) {
        super(message);
    }
}
