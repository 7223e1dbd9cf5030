/* Stand-in for ExoPlayer 2.11.5's TrackGroupArray: named only as a listener parameter. */
package com.google.android.exoplayer2.source;

/**
 * Empty here; the library's holds track groups.
 */
public final class TrackGroupArray {
}
