/* Stand-in for ExoPlayer 2.11.5's ExoPlayerImpl (w2.t_2): the main-thread side of the player. It holds
 * the playback info t and the listeners, and takes the playback thread's reports on its handler e. */
package w2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public class t_2 {
    final CopyOnWriteArrayList<f0_2.a_2> listeners = new CopyOnWriteArrayList<>();
    boolean playWhenReady;
    public boolean p_2;
    public int o;
    public final Handler e;
    public final v_2 f;
    public c0_2 t = new c0_2(1, null);

    t_2(Looper looper) {
        e = new Handler(looper, this::report);
        f = new v_2(e);
    }

    /**
     * Each report acknowledges arg1 of the o operations (prepare, stop) sent to the playback thread. It
     * takes effect only when none is left outstanding, so the report of a prepare that a stop overtook
     * is dropped.
     */
    private boolean report(Message msg) {
        o -= msg.arg1;
        if (o == 0) {
            p_2 = false;
            P((c0_2) msg.obj, false, 0, 0, false);
        }
        return true;
    }

    /** Nothing plays, so there is no position, timeline or past error to reset: only the state is set. */
    public c0_2 H(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new c0_2(playbackState, null);
    }

    /** Tells the listeners of an error and of a changed state; there is no timeline, position or seek. */
    public void P(c0_2 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason,
            boolean seekProcessed) {
        c0_2 previous = t;
        t = info;
        for (f0_2.a_2 listener : listeners) {
            if (info.error != null) {
                listener.onPlayerError(info.error);
            }
            if (info.playbackState != previous.playbackState) {
                listener.onPlayerStateChanged(playWhenReady, info.playbackState);
            }
        }
    }
}
