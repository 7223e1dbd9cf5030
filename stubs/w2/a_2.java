/* Stand-in for ExoPlayer 2.11.5's AudioBecomingNoisyManager (w2.a_2): it registers its receiver only
 * when asked to handle noisy audio, which the app never asks, so b stays null and c false. */
package w2;

import android.content.BroadcastReceiver;
import android.content.Context;

public class a_2 {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    a_2(Context context) {
        a = context.getApplicationContext();
    }
}
