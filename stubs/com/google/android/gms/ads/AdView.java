/* Stand-in for the Google Mobile Ads SDK's banner AdView: a FrameLayout that no ad ever fills, so it stays empty. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the SDK keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** The request finds no ad, so nothing is put into the view. */
    public void loadAd(AdRequest request) {
    }

    /** No ad was ever loaded, so there is nothing to release. */
    public void destroy() {
    }
}
