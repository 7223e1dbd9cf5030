/* Stand-in for ExoPlayer 2.11.5's DefaultCompositeSequenceableLoaderFactory (i7.f_2): no media is
 * loaded past the playlist. */
package i7;

public class f_2 {
}
