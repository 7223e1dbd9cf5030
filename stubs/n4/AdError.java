/* Stand-in for the Google Mobile Ads SDK's AdError. */
package n4;

public class AdError {
}
