/* Stand-in for ExoPlayer 2.11.5's DefaultExtractorsFactory (b3.e_2): nothing is extracted here. */
package b3;

public class e_2 {
}
