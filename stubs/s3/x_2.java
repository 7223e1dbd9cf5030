/* Stand-in for ExoPlayer 2.11.5's TrackGroupArray (s3.x_2): named only as a listener parameter. */
package s3;

public final class x_2 {
}
