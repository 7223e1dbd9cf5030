/*
 * Overrides get so that an absent key yields Boolean.FALSE; a key explicitly put with null still
 * returns null through getOrDefault.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

/** Current boolean flag values; a flag that was never set reads as off. */
public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<String, Boolean> values = new HashMap<String, Boolean>() {
        @Override
        public Boolean get(Object key) {
            return getOrDefault(key, Boolean.FALSE);
        }
    };
}
