/* Stand-in for androidx.appcompat's AlertController: its AlertParams, under the letters the app writes. */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** d the message, g the positive button's text, h its listener. */
    public static class AlertParams {
        public CharSequence d;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
    }
}
