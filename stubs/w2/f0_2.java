/* Stand-in for ExoPlayer 2.11.5's Player (w2.f0_2); only its event listener is used. */
package w2;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface f0_2 {
    /** Player.EventListener: as in the library every callback defaults to doing nothing. */
    interface a_2 {
        default void onTimelineChanged(l0_2 timeline, int reason) {
        }

        default void onTimelineChanged(l0_2 timeline, Object manifest, int reason) {
        }

        default void onTracksChanged(s3.x_2 trackGroups, g4.g trackSelections) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlaybackParametersChanged(d0_2 playbackParameters) {
        }

        default void onSeekProcessed() {
        }
    }
}
