/* Stand-in for androidx.lifecycle's LifecycleRegistry: hands each event to the observers' generated adapters. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    final List<GeneratedAdapter> adapters = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Registers the observer through its generated <Class>_LifecycleAdapter, as androidx's Lifecycling does. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // New observers get no catch-up events here; androidx replays the events up to the current
        // state.
        Class<?> type = observer.getClass();
        try {
            adapters.add((GeneratedAdapter) Class.forName(type.getName() + "_LifecycleAdapter")
                    .getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    void dispatch(Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
