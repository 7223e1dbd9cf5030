/*
 * Stand-in for androidx.fragment's Fragment: the host activity, the options menu flag and the
 * lifecycle callbacks (onDestroy's base body sets the "super called" flag mCalled). FragmentManager
 * runs the lifecycle, onDestroyView before the view is taken out.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements ViewModelStoreOwner {

    public boolean mCalled;
    FragmentActivity host;
    View view;
    boolean hasOptionsMenu;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Unlike androidx, this base body does not set mCalled, and this manager does not check it
     * after onDestroyView.
     */
    public void onDestroyView() {
    }

    public void onDestroy() {
        mCalled = true;
    }

    /** The host activity, or null before the fragment is added and after it is removed. */
    public final FragmentActivity getActivity() {
        return host;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    /**
     * When detached this throws NullPointerException; androidx throws IllegalStateException saying
     * the fragment is not attached.
     */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
