/* Stand-in for ExoPlayer 2.11.5's DrmSessionManager (drm.b_2): a is the manager for content without
 * DRM, the only kind played here. */
package com.google.android.exoplayer2.drm;

public class b_2<T> {
    public static final b_2<a3.e_2> a = new b_2<>();
}
