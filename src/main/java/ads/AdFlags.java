/*
 * String keys for boolean ad flags, used as keys into FlagRegistry.instance.values; no flag value
 * is stored in this class.
 */
package ads;

import android.content.Context;

/** Keys of the boolean ad flags held in FlagRegistry. */
public class AdFlags {
    public static final String customTabsOptOut = "custom_tabs_opt_out";
    public static final String launcherExtras = "launcher_extras";
    public static final String preferredExecutorEnabled = "preferred_executor_enabled";
    public static final String alternateExecutorEnabled = "alternate_executor_enabled";

    /** The flags need no loading: FlagRegistry holds them, off unless set. */
    public static void initialize(Context context) {
    }
}
