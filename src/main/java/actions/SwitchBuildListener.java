/*
 * Dialog button listener that closes the dialog and starts MainActivity with the int extra "k" set
 * to 1.
 */
package actions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivetor.configurator.addons.kodiapps.MainActivity;

/** "Switch Build": closes the dialog and opens Builds (launch key 1) to pick another build. */
public class SwitchBuildListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    public SwitchBuildListener(BuildSwitcher switcher, Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so the context passed in needs to be an
        // activity for startActivity to succeed.
        context.startActivity(new Intent(context, MainActivity.class).putExtra("k", 1));
    }
}
