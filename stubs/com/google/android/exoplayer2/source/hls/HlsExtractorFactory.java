/* Stand-in for ExoPlayer 2.11.5's HlsExtractorFactory, as its DefaultHlsExtractorFactory: nothing is
 * extracted here. */
package com.google.android.exoplayer2.source.hls;

/**
 * The library's is an interface creating extractors per segment.
 */
public class HlsExtractorFactory {
}
