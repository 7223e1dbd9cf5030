/* Stand-in for the Google Mobile Ads SDK's internal app-open load listener, wrapping the app's callback a. */
package u5;

import p4.a_2;

public class og {
    public final a_2.a_3 a;

    public og(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}
