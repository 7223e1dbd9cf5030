/* Stand-in for ExoPlayer 2.11.5's Util: SDK_INT is the SDK level, DEVICE_DEBUG_INFO the device as logs
 * name it. */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;
}
