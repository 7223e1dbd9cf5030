/* Stand-in for ExoPlayer 2.11.5's ExoPlayerImplInternal: the playback thread internalPlaybackThread.
 * Message 0 prepares the source it carries, which loads the link there, and 7 releases: it sets
 * released, wakes whoever waits on this object and ends the thread. Prepare is reported to the
 * main-thread handler with the state reached: the source's, or idle with a source error (type 0)
 * when the link cannot be loaded. */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public class ExoPlayerImplInternal {
    public final HandlerThread internalPlaybackThread = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final HandlerWrapper handler;
    public boolean released;
    private final Handler eventHandler;

    ExoPlayerImplInternal(Handler eventHandler) {
        this.eventHandler = eventHandler;
        internalPlaybackThread.start();
        handler = new HandlerWrapper(new Handler(internalPlaybackThread.getLooper(), this::handle));
    }

    private boolean handle(Message msg) {
        if (msg.what == 7) {
            synchronized (this) {
                released = true;
                notifyAll();
            }
            internalPlaybackThread.quit();
            return true;
        }
        // Any message other than 0 and 7 is answered with an idle state and no error in this stub,
        // while the library acts on each message (play, seek, stop and so on).
        PlaybackInfo info = new PlaybackInfo(1, null);
        if (msg.what == 0) {
            try {
                info = new PlaybackInfo(((MediaSource) msg.obj).prepare(), null);
            } catch (IOException e) {
                info = new PlaybackInfo(1, new ExoPlaybackException(0, e));
            }
        }
        eventHandler.obtainMessage(0, 1, 0, info).sendToTarget();
        return true;
    }

    /** The library's HandlerWrapper over the playback thread's handler. */
    public static final class HandlerWrapper {
        public final Handler handler;

        HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public void sendEmptyMessage(int what) {
            handler.sendEmptyMessage(what);
        }
    }
}
