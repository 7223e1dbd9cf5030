/* Stand-in for ExoPlayer 2.11.5's ExoPlayerImplInternal (w2.v_2): the playback thread A. Message 0
 * prepares the source it carries, which loads the link there, 6 stops and 7 releases: it sets P, wakes
 * whoever waits on this object and ends the thread. Prepare and stop are reported to the main-thread
 * handler with the state reached: the source's, or idle with a source error (type 0) when the link
 * cannot be loaded. */
package w2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;

public class v_2 {
    public final HandlerThread A = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final HandlerWrapper z;
    public boolean P;
    private final Handler eventHandler;

    v_2(Handler eventHandler) {
        this.eventHandler = eventHandler;
        A.start();
        z = new HandlerWrapper(new Handler(A.getLooper(), this::handle));
    }

    private boolean handle(Message msg) {
        if (msg.what == 7) {
            synchronized (this) {
                P = true;
                notifyAll();
            }
            A.quit();
            return true;
        }
        c0_2 info = new c0_2(1, null);
        if (msg.what == 0) {
            try {
                info = new c0_2(((s3.e_2) msg.obj).prepare(), null);
            } catch (IOException e) {
                info = new c0_2(1, new ExoPlaybackException(0, e));
            }
        }
        eventHandler.obtainMessage(0, 1, 0, info).sendToTarget();
        return true;
    }

    /** The wrapper over the playback thread's handler u; f sends it an empty message. */
    public static final class HandlerWrapper {
        public final Handler u;

        HandlerWrapper(Handler handler) {
            u = handler;
        }

        public void f(int what) {
            u.sendEmptyMessage(what);
        }
    }
}
