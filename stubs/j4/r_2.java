/* Stand-in for ExoPlayer 2.11.5's LoadErrorHandlingPolicy (j4.r_2): a failed load is reported at once,
 * never retried, so the policy is asked nothing. */
package j4;

public interface r_2 {
}
