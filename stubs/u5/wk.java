/* Stand-in for the Google Mobile Ads SDK's internal request converter; the stand-in loader takes the request as built. */
package u5;

import android.content.Context;

public class wk {
    public static final wk a = new wk();

    public bo a(Context context, bo request) {
        return request;
    }
}
