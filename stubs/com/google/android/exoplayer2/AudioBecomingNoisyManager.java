/* Stand-in for ExoPlayer 2.11.5's AudioBecomingNoisyManager: it registers its receiver only when asked
 * to handle noisy audio, which the app never asks, so receiver stays null and receiverRegistered
 * false. */
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;

public class AudioBecomingNoisyManager {
    public final Context context;
    public BroadcastReceiver receiver;
    public boolean receiverRegistered;

    AudioBecomingNoisyManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
