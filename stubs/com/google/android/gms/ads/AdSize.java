/* Stand-in for the Google Mobile Ads SDK's AdSize (the adaptive banner size for a width in dp); a banner that
   never fills has no size to apply. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * The width is ignored, while the SDK computes a size from it.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
