/*
 * Immutable pair of feature switches; without keys the parser gives collectReports true and
 * collectAnrs false.
 */
package settings;

public class FeatureSettings {
    public final boolean collectReports;
    public final boolean collectAnrs;

    public FeatureSettings(boolean collectReports, boolean collectAnrs) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}
