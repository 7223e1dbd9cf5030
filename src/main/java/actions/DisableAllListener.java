/*
 * Dialog button listener: the dialog closes first, then setAllAddons(false) stores the flag and
 * shows its toast through the switcher's own context.
 */
package actions;

import android.app.Dialog;
import android.view.View;

/** Closes the switch dialog and turns the all-addons switch off. */
public class DisableAllListener implements View.OnClickListener {
    private final BuildSwitcher switcher;
    private final Dialog dialog;

    public DisableAllListener(BuildSwitcher switcher, Dialog dialog) {
        this.switcher = switcher;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switcher.setAllAddons(false);
    }
}
