/* Stand-in for the Google Mobile Ads SDK's internal ad size spec of an app-open ad. */
package u5;

public class xk {

    public static xk J() {
        return new xk();
    }
}
