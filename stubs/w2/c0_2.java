/* Stand-in for ExoPlayer 2.11.5's PlaybackInfo (w2.c0_2): a playback state (1 idle, 2 buffering,
 * 3 ready, 4 ended) and the error that stopped loading, if any. */
package w2;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class c0_2 {
    final int playbackState;
    final ExoPlaybackException error;

    c0_2(int playbackState, ExoPlaybackException error) {
        this.playbackState = playbackState;
        this.error = error;
    }
}
