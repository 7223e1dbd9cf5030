/* Stand-in for ExoPlayer 2.11.5's SimpleExoPlayer: the player that PlayerAct builds, prepares and
 * releases part by part. It decodes nothing: its playback thread (player.internalPlayer) loads the
 * source's link and the state that gives reaches the listeners on the main thread. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player;
    public final Handler eventHandler;
    public final BandwidthMeter bandwidthMeter;
    public final AnalyticsCollector analyticsCollector;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager;
    public final AudioFocusManager audioFocusManager;
    public MediaSource mediaSource;
    public Surface surface;
    public boolean ownsSurface;
    public boolean isPriorityTaskManagerRegistered;
    public List<?> currentCues = Collections.emptyList();
    private final Looper looper;
    private int windowIndex;
    private long positionMs;

    /**
     * The renderers factory, track selector, load control and clock are ignored, and the collector
     * is not added to the meter or player, while the library builds renderers from them and wires
     * the collector in.
     */
    public SimpleExoPlayer(Context context, Object renderersFactory, Object trackSelector, Object loadControl,
            BandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector, Object clock,
            Looper looper) {
        this.looper = looper;
        player = new ExoPlayerImpl(looper);
        eventHandler = new Handler(looper);
        this.bandwidthMeter = bandwidthMeter;
        this.analyticsCollector = analyticsCollector;
        audioBecomingNoisyManager = new AudioBecomingNoisyManager(context);
        audioFocusManager = new AudioFocusManager(this);
    }

    public void addListener(Player.EventListener listener) {
        player.listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        player.listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        updatePlayWhenReady(playWhenReady,
                audioFocusManager.updateAudioFocus(playWhenReady, player.playbackInfo.playbackState));
    }

    /**
     * Only sets the flag: no listener hears onPlayerStateChanged and the playback thread is not
     * told, unlike the library.
     */
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        player.playWhenReady = playWhenReady && playerCommand != -1;
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    /** Nothing plays, so the position stays where the last seek put it. */
    public void seekTo(int windowIndex, long positionMs) {
        verifyApplicationThread();
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** No surface view is attached (no video is drawn), so there are no surface callbacks to remove. */
    public void removeSurfaceCallbacks() {
    }

    /**
     * SimpleExoPlayer.Builder: the context, the meter and collector, and the main looper the listeners
     * hear on; nothing decodes, so the renderers factory, clock, track selector and load control stay
     * empty. buildCalled marks a builder already used.
     */
    public static final class Builder {
        public final Context context;
        public Object renderersFactory;
        public Object clock;
        public Object trackSelector;
        public Object loadControl;
        public BandwidthMeter bandwidthMeter = new BandwidthMeter();
        public AnalyticsCollector analyticsCollector = new AnalyticsCollector();
        public Looper looper = Looper.getMainLooper();
        public boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
