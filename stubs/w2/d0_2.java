/* Stand-in for ExoPlayer 2.11.5's PlaybackParameters (w2.d0_2): named only as a listener parameter. */
package w2;

public final class d0_2 {
}
