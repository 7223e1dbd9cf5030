/* Stand-in for the Google Mobile Ads SDK's client log. */
package v4;

import android.util.Log;

public class d1 {

    public static void l(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
