/* Stand-in for ExoPlayer 2.11.5's Timeline (w2.l0_2): named only as a listener parameter. */
package w2;

public final class l0_2 {
}
