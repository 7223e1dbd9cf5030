/* Stand-in for androidx.fragment's BackStackRecord: records the replace steps and runs them on commit. */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord extends FragmentTransaction {

    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public BackStackRecord replace(int containerViewId, Fragment fragment) {
        ops.add(() -> manager.replace(containerViewId, fragment));
        return this;
    }

    /** Runs the recorded steps now; nothing goes on a back stack, so the result is -1. */
    @Override
    public int commit() {
        // Runs at once; androidx only schedules the commit for a later pass on the main thread.
        for (Runnable op : ops) {
            op.run();
        }
        return -1;
    }
}
