/* Stand-in for ExoPlayer 2.11.5's PlaybackInfo: a playback state (1 idle, 2 buffering, 3 ready,
 * 4 ended) and the error that stopped loading, if any. */
package com.google.android.exoplayer2;

/**
 * Holds only state and error; the library's also holds timeline and positions.
 */
public final class PlaybackInfo {
    final int playbackState;
    final ExoPlaybackException playbackError;

    PlaybackInfo(int playbackState, ExoPlaybackException playbackError) {
        this.playbackState = playbackState;
        this.playbackError = playbackError;
    }
}
