/* Stand-in for Firebase's FirebaseApp: the default app that FirebaseDatabase needs initialised first. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public static FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            // No options resource is read; Firebase returns null without one.
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context) first");
        }
        return defaultApp;
    }
}
