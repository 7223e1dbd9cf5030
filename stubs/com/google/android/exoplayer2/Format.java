/* Stand-in for ExoPlayer 2.11.5's Format, named only as a field and element type. */
package com.google.android.exoplayer2;

/**
 * Empty here, while the library's Format carries a track's fields.
 */
public final class Format {
}
