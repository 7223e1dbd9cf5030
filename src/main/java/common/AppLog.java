/*
 * Thin wrappers over android.util.Log that write every message under the one tag "Ads", at
 * warning, error or debug level, some with a throwable.
 */
package common;

import android.util.Log;

public class AppLog {
    private static final String TAG = "Ads";

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void warnWithCause(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
