/* Stand-in for ExoPlayer 2.11.5's CompositeSequenceableLoaderFactory, as its
 * DefaultCompositeSequenceableLoaderFactory: no media is loaded past the playlist. */
package com.google.android.exoplayer2.source;

/**
 * A class here; the library's is an interface.
 */
public class CompositeSequenceableLoaderFactory {
}
