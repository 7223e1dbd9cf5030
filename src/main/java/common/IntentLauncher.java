/*
 * Launches ACTION_VIEW intents for a uri and marks them as custom-tabs intents first. launchUri
 * calls prepareIntent and then startActivity, so the extras are on the intent before it is sent.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class IntentLauncher {

    /** Marks the intent as a custom-tabs intent (a session extra with no session). */
    public static void prepareIntent(Context context, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
    }

    /**
     * Outside an activity the intent gets a new task, as Android requires. Throws
     * ActivityNotFoundException when nothing handles the intent.
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens uri in a custom tab; returns 5 once launched. */
    public int launchUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        prepareIntent(context, intent);
        startActivity(context, intent);
        // A failed launch throws from startActivity before this return, so a caller never sees 5
        // for it.
        return 5;
    }
}
