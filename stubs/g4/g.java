/* Stand-in for ExoPlayer 2.11.5's TrackSelectionArray (g4.g): named only as a listener parameter. */
package g4;

public final class g {
}
