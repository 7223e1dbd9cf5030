/* Stand-in for the Google Mobile Ads SDK's internal ad loader: a request is answered, on the main thread, with no ad. */
package u5;

import android.os.Handler;
import android.os.Looper;

import n4.j_2;

public class mm {
    private og listener;

    public void Q3(dl orientation) {
    }

    public void E2(og listener) {
        this.listener = listener;
    }

    public void z1(bo request) {
        og answer = listener;
        new Handler(Looper.getMainLooper()).post(() -> answer.a.b(new j_2()));
    }
}
