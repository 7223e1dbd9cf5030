/* Stand-in for ExoPlayer 2.11.5's TrackSelectionArray: named only as a listener parameter. */
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here; the library's holds selections per renderer.
 */
public final class TrackSelectionArray {
}
