/* Stand-in for ExoPlayer 2.11.5's ExoPlayerLibraryInfo: registeredModulesString names the registered
 * modules. */
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    public static String registeredModulesString = "goog.exo.core";
}
