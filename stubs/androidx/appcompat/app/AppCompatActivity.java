/*
 * Stand-in for androidx.appcompat's AppCompatActivity, over the framework Activity (through the
 * FragmentActivity stand-in): the support action bar is the framework one, set from a Toolbar.
 */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The window's action bar, or null when the theme has none and no Toolbar was set. */
    public ActionBar getSupportActionBar() {
        // A new wrapper on each call; androidx returns one lasting instance.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
