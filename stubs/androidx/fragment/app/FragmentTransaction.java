/* Stand-in for androidx.fragment's FragmentTransaction: replace into a container view, commit. */
package androidx.fragment.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract int commit();
}
