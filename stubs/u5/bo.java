/* Stand-in for the Google Mobile Ads SDK's internal built request. */
package u5;

public class bo {

    public bo(ao builder) {
    }
}
