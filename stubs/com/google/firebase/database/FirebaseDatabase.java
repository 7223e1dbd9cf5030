/* Stand-in for the Firebase Realtime Database entry point. */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        FirebaseApp.getInstance();
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // No path validation here, unlike Firebase.
        return new DatabaseReference(path);
    }
}
