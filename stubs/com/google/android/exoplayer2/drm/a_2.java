/* Stand-in for the media player library's DRM init data, named only as a field and element type. */
package com.google.android.exoplayer2.drm;

public final class a_2 {
}
