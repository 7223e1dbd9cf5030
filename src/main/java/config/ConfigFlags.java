/*
 * Holds the shared cacheFlag, whose value is always 0L.
 */
package config;

public class ConfigFlags {
    public static final ConfigFlag<Long> cacheFlag = new ConfigFlag<>(0L);
}
