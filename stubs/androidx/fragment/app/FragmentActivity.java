/*
 * Stand-in for androidx.fragment's FragmentActivity, over the framework Activity: it owns the
 * support fragment manager, adds the options menus of the fragments that asked for one, hands
 * them the item clicks the activity leaves unhandled, and destroys its fragments with it.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : fragmentManager.added) {
                if (fragment.hasOptionsMenu) {
                    fragment.onCreateOptionsMenu(menu, getMenuInflater());
                    show = true;
                }
            }
        }
        return show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            for (Fragment fragment : fragmentManager.added) {
                if (fragment.hasOptionsMenu && fragment.onOptionsItemSelected(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Fragments are destroyed before super.onDestroy here; androidx calls super.onDestroy
        // first.
        for (Fragment fragment : fragmentManager.added.toArray(new Fragment[0])) {
            fragmentManager.remove(fragment);
        }
        super.onDestroy();
    }
}
