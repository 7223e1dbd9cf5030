/* Stand-in for ExoPlayer 2.11.5's ExoMediaCrypto: named only as the type of DRM-free content. */
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}
