/* Stand-in for ExoPlayer 2.11.5's ExoPlayerImpl: the main-thread side of the player. It holds the
 * playback info and the listeners, and takes the playback thread's reports on its eventHandler. */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    boolean playWhenReady;
    public boolean hasPendingPrepare;
    public int pendingOperationAcks;
    public final Handler eventHandler;
    public final ExoPlayerImplInternal internalPlayer;
    public PlaybackInfo playbackInfo = new PlaybackInfo(1, null);

    ExoPlayerImpl(Looper looper) {
        eventHandler = new Handler(looper, this::report);
        internalPlayer = new ExoPlayerImplInternal(eventHandler);
    }

    /**
     * Each report acknowledges arg1 of the pendingOperationAcks prepares sent to the playback thread.
     * It takes effect only when none is left outstanding, so the report of a prepare that a later one
     * overtook is dropped.
     */
    private boolean report(Message msg) {
        pendingOperationAcks -= msg.arg1;
        if (pendingOperationAcks == 0) {
            hasPendingPrepare = false;
            updatePlaybackInfo((PlaybackInfo) msg.obj, false, 0, 0, false);
        }
        return true;
    }

    /** Nothing plays, so there is no position, timeline or past error to reset: only the state is set. */
    public PlaybackInfo getResetPlaybackInfo(boolean resetPosition, boolean resetState, boolean resetError,
            int playbackState) {
        return new PlaybackInfo(playbackState, null);
    }

    /** Tells the listeners of an error and of a changed state; there is no timeline, position or seek. */
    public void updatePlaybackInfo(PlaybackInfo info, boolean positionDiscontinuity, int discontinuityReason,
            int timelineChangeReason, boolean seekProcessed) {
        PlaybackInfo previous = playbackInfo;
        playbackInfo = info;
        for (Player.EventListener listener : listeners) {
            // The error is reported whenever one is set, even if it equals the previous one; the
            // library reports it only when it differs from the last.
            if (info.playbackError != null) {
                listener.onPlayerError(info.playbackError);
            }
            if (info.playbackState != previous.playbackState) {
                listener.onPlayerStateChanged(playWhenReady, info.playbackState);
            }
        }
    }
}
