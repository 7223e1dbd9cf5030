/* Stand-in for the Google Mobile Ads SDK's AppOpenAd and its load callback; the stand-in loader never delivers one. */
package p4;

import android.app.Activity;

import n4.FullScreenContentCallback;
import n4.j_2;

public abstract class a_2 {

    public abstract void a(FullScreenContentCallback callback);

    public abstract void b(Activity activity);

    public abstract static class a_3 {
        public abstract void d(Object ad);

        public abstract void b(j_2 loadAdError);
    }
}
