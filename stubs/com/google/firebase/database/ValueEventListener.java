/* Stand-in for Firebase's ValueEventListener (obfuscated p8.n: e ≙ onDataChange, b ≙ onCancelled). */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
