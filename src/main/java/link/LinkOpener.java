/*
 * Hands a link to any app that can view it, and uses the given activity both to start that app and
 * to show the fallback toast.
 */
package link;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Views a build or favourite link, or says in a toast that no app can open it. */
public class LinkOpener {

    public LinkOpener(Activity activity) {
    }

    public void open(Activity activity, String link) {
        try {
            // Uri.parse accepts any string, so a bad link only shows up here, when no app matches
            // it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open " + link, Toast.LENGTH_LONG).show();
        }
    }
}
