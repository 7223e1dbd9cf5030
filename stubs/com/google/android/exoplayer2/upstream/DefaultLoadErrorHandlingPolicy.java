/* Stand-in for ExoPlayer 2.11.5's DefaultLoadErrorHandlingPolicy; see LoadErrorHandlingPolicy. */
package com.google.android.exoplayer2.upstream;

/**
 * Declares nothing; the library's computes retry delays and counts.
 */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}
