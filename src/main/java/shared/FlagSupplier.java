/*
 * A shared instance whose get always returns the same static flag object, ConfigFlags.cacheFlag.
 */
package shared;

import config.ConfigFlag;
import config.ConfigFlags;

/** Supplies the cached config flag, whose value() is its current value. */
public class FlagSupplier {
    public static final FlagSupplier instance = new FlagSupplier();

    public ConfigFlag<Long> get() {
        return ConfigFlags.cacheFlag;
    }
}
