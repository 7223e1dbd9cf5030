/* Stand-in for ExoPlayer 2.11.5's LoadErrorHandlingPolicy: a failed load is reported at once, never
 * retried, so the policy is asked nothing. */
package com.google.android.exoplayer2.upstream;

/**
 * Declares no methods, unlike the library's.
 */
public interface LoadErrorHandlingPolicy {
}
