/*
 * Declares one no-argument callback, onLaunched, with no result.
 */
package launcher;

public interface OverlayCallback {
    void onLaunched();
}
