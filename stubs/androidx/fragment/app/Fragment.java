/*
 * Stand-in for androidx.fragment's Fragment. The app calls it under its readable names and under
 * obfuscated ones, so both are offered, the readable one handing on to the other: onCreate -> w,
 * onOptionsItemSelected -> E, onDestroy -> z (whose base body sets the "super called" flag W),
 * getActivity = d, setHasOptionsMenu = V. FragmentManager runs the lifecycle, onDestroyView before
 * the view is taken out.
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

    public boolean W;
    FragmentActivity host;
    View view;
    boolean hasOptionsMenu;
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public void onCreate(Bundle savedInstanceState) {
        w(savedInstanceState);
    }

    public void w(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return E(item);
    }

    public boolean E(MenuItem item) {
        return false;
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        z();
    }

    public void z() {
        W = true;
    }

    /** The host activity, or null before the fragment is added and after it is removed. */
    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity d() {
        return getActivity();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    public void V(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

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
