/*
 * Immutable result of parsing settings JSON, grouping the app, session and feature parts with the
 * version and cache data.
 */
package settings;

public class Settings {
    /**
     * Epoch milliseconds. Without expires_at it is at least the parse time plus cacheDuration ×
     * 1000, so the default 3600 adds 3,600,000.
     */
    public final long expiresAtMillis;
    public final AppSettings app;
    public final SessionSettings session;
    public final FeatureSettings features;
    public final int settingsVersion;
    /** Seconds. */
    public final int cacheDuration;

    public Settings(long expiresAtMillis, AppSettings app, SessionSettings session, FeatureSettings features, int settingsVersion, int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.app = app;
        this.session = session;
        this.features = features;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
    }
}
