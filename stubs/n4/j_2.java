/* Stand-in for the Google Mobile Ads SDK's LoadAdError, the answer to a request that found no ad. */
package n4;

public class j_2 extends AdError {
}
