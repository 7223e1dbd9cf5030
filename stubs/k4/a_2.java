/* Stand-in for ExoPlayer 2.11.5's Assertions (k4.a_2). */
package k4;

public final class a_2 {
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
