/* Stand-in for ExoPlayer 2.11.5's ExoPlayerLibraryInfo (w2.w_2): b names the registered modules. */
package w2;

public final class w_2 {
    public static String b = "goog.exo.core";
}
