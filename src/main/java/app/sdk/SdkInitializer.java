/*
 * A static wrapper over FirebaseApp.initializeApp with the given context; it keeps no state of its
 * own.
 */
package app.sdk;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** One-time SDK set-up, run before the database is used: initialises the default Firebase app. */
public class SdkInitializer {

    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
