/*
 * Immutable session limits; when max_custom_exception_events is absent the parser supplies 8.
 */
package settings;

public class SessionSettings {
    public final int maxCustomExceptionEvents;
    /** The parser always passes 4. */
    public final int maxCompleteSessionsCount;

    public SessionSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
