/*
 * Stand-in for androidx.fragment's FragmentManager: keeps the added fragments and runs their
 * lifecycle when a transaction puts one into a container view or takes one out.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Replaces whatever fragment sits in the container: the old one is destroyed, then the new one is created and shown. */
    void replace(int containerViewId, Fragment fragment) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (containers.get(i) == containerViewId) {
                remove(added.get(i));
            }
        }
        // With no such view, addView throws NullPointerException; androidx throws
        // IllegalArgumentException naming the missing view id.
        ViewGroup container = host.findViewById(containerViewId);
        fragment.host = host;
        added.add(fragment);
        containers.add(containerViewId);
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        host.invalidateOptionsMenu();
    }

    void remove(Fragment fragment) {
        int index = added.indexOf(fragment);
        added.remove(index);
        containers.remove(index);
        if (fragment.view != null) {
            fragment.onDestroyView();
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            fragment.view = null;
        }
        fragment.mCalled = false;
        fragment.onDestroy();
        if (!fragment.mCalled) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onDestroy()");
        }
        // Cleared on every removal; androidx keeps the store across a configuration change.
        fragment.getViewModelStore().clear();
        fragment.host = null;
        host.invalidateOptionsMenu();
    }
}
