/*
 * Stand-in for Firebase's DatabaseReference.
 * The database is the JSON tree in the file named by the system property "firebase.database.file";
 * the value at this reference's path is delivered on the main thread, a missing or unreadable file
 * through onCancelled, to a listener that removeEventListener has not removed by then.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {
    public static final String FILE_PROPERTY = "firebase.database.file";
    /** The listeners added and not yet removed; touched on the main thread only. */
    private static final Set<ValueEventListener> LISTENERS = new HashSet<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addValueEventListener(final ValueEventListener listener) {
        LISTENERS.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!LISTENERS.contains(listener)) {
                    return;
                }
                String file = System.getProperty(FILE_PROPERTY);
                Object value;
                try {
                    // The whole path is one top-level key here, so a path with slashes finds
                    // nothing, while Firebase walks each segment.
                    value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).opt(path);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Cannot read database file " + file + ": " + e));
                    return;
                }
                // Delivered once only; Firebase calls onDataChange again on each later change.
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }
}
