/* Stand-in for the Google Mobile Ads SDK's internal app-open orientation setting. */
package u5;

public class dl {

    public dl(int orientation) {
    }
}
