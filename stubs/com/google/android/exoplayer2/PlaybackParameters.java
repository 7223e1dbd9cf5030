/* Stand-in for ExoPlayer 2.11.5's PlaybackParameters: named only as a listener parameter. */
package com.google.android.exoplayer2;

/**
 * Empty here; the library's holds speed, pitch and skipSilence.
 */
public final class PlaybackParameters {
}
