/* Stand-in for ExoPlayer 2.11.5's SimpleExoPlayer (w2.k0_2): the player that PlayerAct builds, prepares
 * and releases part by part. It decodes nothing: its playback thread (c.f) loads the source's link and
 * the state that gives reaches the listeners on the main thread. */
package w2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public class k0_2 {
    public final t_2 c;
    public final Handler d;
    public final BandwidthMeter l;
    public final AnalyticsCollector m;
    public final a_2 n;
    public final c_2 o;
    public s3.e_2 z;
    public Surface r;
    public boolean s;
    public boolean E;
    public List<?> A = Collections.emptyList();
    private final Looper looper;
    private int windowIndex;
    private long positionMs;

    public k0_2(Context context, Object renderersFactory, Object trackSelector, Object loadControl,
            BandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector, Object clock,
            Looper looper) {
        this.looper = looper;
        c = new t_2(looper);
        d = new Handler(looper);
        l = bandwidthMeter;
        m = analyticsCollector;
        n = new a_2(context);
        o = new c_2(this);
    }

    public void E(f0_2.a_2 listener) {
        c.listeners.add(listener);
    }

    public void x(f0_2.a_2 listener) {
        c.listeners.remove(listener);
    }

    public void a(boolean playWhenReady) {
        R();
        Q(playWhenReady, o.d(playWhenReady, c.t.playbackState));
    }

    public void Q(boolean playWhenReady, int playerCommand) {
        c.playWhenReady = playWhenReady && playerCommand != -1;
    }

    public boolean i() {
        return c.playWhenReady;
    }

    /** Nothing plays, so the position stays where the last seek put it. */
    public void g(int windowIndex, long positionMs) {
        R();
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public int A() {
        return windowIndex;
    }

    public long D() {
        return positionMs;
    }

    public void R() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    /** No surface view is attached (no video is drawn), so there are no surface callbacks to remove. */
    public void J() {
    }

    /** Stops: idle at once on the main thread; the playback thread acknowledges after what it is doing. */
    public void P(boolean reset) {
        R();
        c.o++;
        c.f.z.f(6);
        c.P(c.H(reset, reset, reset, 1), false, 4, 1, false);
    }

    /**
     * SimpleExoPlayer.Builder: a the context, f and g the meter and collector, h the main looper the
     * listeners hear on; nothing decodes, so b (renderers), c (clock), d (track selector) and e (load
     * control) stay empty. i marks a builder already used.
     */
    public static final class b_2 {
        public final Context a;
        public Object b;
        public Object c;
        public Object d;
        public Object e;
        public BandwidthMeter f = new BandwidthMeter();
        public AnalyticsCollector g = new AnalyticsCollector();
        public Looper h = Looper.getMainLooper();
        public boolean i;

        public b_2(Context context) {
            a = context;
        }
    }

    /** The analytics collector (m): it forwards source events to analytics listeners; the app adds none. */
    public static final class AnalyticsCollector {
        public void D() {
        }
    }

    /** The bandwidth meter (l): it reports transfers to the collector (c removes it); nothing is timed. */
    public static final class BandwidthMeter {
        public void c(AnalyticsCollector listener) {
        }
    }
}
