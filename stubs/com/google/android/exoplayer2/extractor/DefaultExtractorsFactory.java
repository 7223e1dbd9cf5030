/* Stand-in for ExoPlayer 2.11.5's DefaultExtractorsFactory: nothing is extracted here. */
package com.google.android.exoplayer2.extractor;

/**
 * Creates no extractors, unlike the library's factory.
 */
public class DefaultExtractorsFactory {
}
