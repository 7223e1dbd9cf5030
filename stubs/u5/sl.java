/* Stand-in for the Google Mobile Ads SDK's internal client singleton; b is its ad loader service. */
package u5;

public class sl {
    public static final sl f = new sl();
    public final ql b = new ql();
}
