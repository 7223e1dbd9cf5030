/* Stand-in for androidx.lifecycle's GeneratedAdapter, the interface of the <Class>_LifecycleAdapter classes. */
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
