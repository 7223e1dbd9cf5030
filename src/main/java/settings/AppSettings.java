/*
 * Immutable app section of Settings. The parser requires the three URLs, and updateRequired is
 * false when the JSON leaves it out.
 */
package settings;

public class AppSettings {
    public final String status;
    public final String url;
    public final String reportsUrl;
    public final String ndkReportsUrl;
    public final boolean updateRequired;

    public AppSettings(String status, String url, String reportsUrl, String ndkReportsUrl, boolean updateRequired) {
        this.status = status;
        this.url = url;
        this.reportsUrl = reportsUrl;
        this.ndkReportsUrl = ndkReportsUrl;
        this.updateRequired = updateRequired;
    }
}
