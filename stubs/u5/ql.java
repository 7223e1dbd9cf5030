/* Stand-in for the Google Mobile Ads SDK's internal ad loader service. */
package u5;

public class ql {
}
