/* Stand-in for ExoPlayer 2.11.5's DrmInitData, named only as a field and element type. */
package com.google.android.exoplayer2.drm;

/**
 * Empty here; the library's holds scheme data entries.
 */
public final class DrmInitData {
}
