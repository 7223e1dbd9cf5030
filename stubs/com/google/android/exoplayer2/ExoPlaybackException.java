/* Stand-in for ExoPlayer 2.11.5's ExoPlaybackException: type is 0 (source), 1 (renderer) or
 * 2 (unexpected), and cause the exception that goes with it. */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public final int type;
    public final Throwable cause;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
