/*
 * Starting calls AppHelper.openPlayer, which uses AppHelper's static activity rather than the
 * given context, so an AppHelper must exist first.
 */
package actions;

import android.content.Context;

import app.util.AppHelper;

/** "Auto Boot": opens the media-center app, as the drawer's Open Player does. */
public class AutoBootHelper {

    public AutoBootHelper(Context context) {
    }

    public void start(Context context) {
        AppHelper.openPlayer();
    }
}
