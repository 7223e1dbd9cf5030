/* Stand-in for ExoPlayer 2.11.5's ExoPlaybackException: t is the type (0 source, 1 renderer,
 * 2 unexpected) and x the cause that goes with it. */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public final int t;
    public final Throwable x;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        t = type;
        x = cause;
    }
}
