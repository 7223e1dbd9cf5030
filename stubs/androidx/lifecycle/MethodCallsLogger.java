/* Stand-in for androidx.lifecycle's MethodCallsLogger: the methods an adapter already called for one event. */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
