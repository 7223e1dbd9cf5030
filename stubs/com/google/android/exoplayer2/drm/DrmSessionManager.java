/* Stand-in for ExoPlayer 2.11.5's DrmSessionManager: DUMMY is the manager for content without DRM, the
 * only kind played here. */
package com.google.android.exoplayer2.drm;

/**
 * A class here; the library's DrmSessionManager is an interface.
 */
public class DrmSessionManager<T> {
    public static final DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<>();
}
