/* Stand-in for ExoPlayer 2.11.5's MediaSource (s3.e_2): what the player's playback thread prepares. */
package s3;

import android.os.Handler;

import java.io.IOException;

import w2.k0_2;

public abstract class e_2 {
    /** Loads what playback needs (on the playback thread); returns the state reached: 3 ready, 4 ended. */
    public abstract int prepare() throws IOException;

    /** Adds (g) or removes (c) the player's analytics collector; it forwards to no one, so none is kept. */
    public void g(Handler handler, k0_2.AnalyticsCollector listener) {
    }

    public void c(k0_2.AnalyticsCollector listener) {
    }
}
