/*
 * Receives the outcome of a custom-tabs launch and of a plain intent launch.
 */
package launcher;

public interface IntentCallback {
    /** The custom-tabs launch result (5 on success, 6 when no activity was found). */
    void onUriResult(int result);

    void onIntentResult(boolean launched);
}
