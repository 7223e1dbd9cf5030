/* Stand-in for ExoPlayer 2.11.5's MediaSource: what the player's playback thread prepares. */
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import java.io.IOException;

/**
 * The library's MediaSource is an interface that prepares asynchronously through a caller.
 */
public abstract class MediaSource {
    /** Loads what playback needs (on the playback thread); returns the state reached: 3 ready, 4 ended. */
    public abstract int prepare() throws IOException;

    /** Adds or removes the player's analytics collector; it forwards to no one, so none is kept. */
    public void addEventListener(Handler handler, AnalyticsCollector listener) {
    }

    public void removeEventListener(AnalyticsCollector listener) {
    }
}
