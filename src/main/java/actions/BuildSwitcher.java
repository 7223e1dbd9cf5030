/*
 * Stores the all_addons flag in the private "settings" preferences and confirms each change with a
 * toast.
 */
package actions;

import android.content.Context;
import android.widget.Toast;

/** Keeps the all-addons switch in the app's preferences and says its new state in a toast. */
public class BuildSwitcher {
    private final Context context;

    public BuildSwitcher(Context context) {
        this.context = context;
    }

    public void setAllAddons(boolean on) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right afterwards already sees the new value.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("all_addons", on).apply();
        Toast.makeText(context, on ? "All add-ons are switched on" : "All add-ons are switched off",
                Toast.LENGTH_SHORT).show();
    }
}
