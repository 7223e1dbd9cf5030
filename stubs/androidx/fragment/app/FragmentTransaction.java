/* Stand-in for androidx.fragment's FragmentTransaction: e = replace into a container view, c = commit. */
package androidx.fragment.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction e(int containerViewId, Fragment fragment);

    public abstract int c();
}
