/* Stand-in for ExoPlayer 2.11.5's Util (k4.y): a is the SDK level, e the device as logs name it. */
package k4;

import android.os.Build;

public final class y {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;
}
