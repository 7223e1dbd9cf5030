/* Stand-in for ExoPlayer 2.11.5's AnalyticsCollector: it forwards source events to analytics
 * listeners; the app adds none. */
package com.google.android.exoplayer2.analytics;

public final class AnalyticsCollector {
    /**
     * Does nothing here; the library's clears its tracked media periods.
     */
    public void resetForNewMediaSource() {
    }
}
