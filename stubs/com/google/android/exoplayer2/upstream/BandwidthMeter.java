/* Stand-in for ExoPlayer 2.11.5's BandwidthMeter: it reports transfers to the analytics collector
 * (removeEventListener takes it off); nothing is timed. */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

public final class BandwidthMeter {
    /**
     * Empty here; the library's interface removes the listener.
     */
    public void removeEventListener(AnalyticsCollector listener) {
    }
}
