/* Stand-in for Firebase's DatabaseError (obfuscated p8.b_2): why a read was cancelled. */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
