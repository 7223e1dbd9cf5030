/* Stand-in for ExoPlayer 2.11.5's DefaultLoadErrorHandlingPolicy (upstream.a_2); see j4.r_2. */
package com.google.android.exoplayer2.upstream;

public class a_2 implements j4.r_2 {
}
