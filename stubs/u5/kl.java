/* Stand-in for the Google Mobile Ads SDK's internal app-open loader task; d builds the loader. */
package u5;

import android.content.Context;

public class kl {

    public kl(ql service, Context context, xk adSpec, String adUnitId, iy adapterCreator) {
    }

    public mm d(Context context, boolean remote) {
        return new mm();
    }
}
