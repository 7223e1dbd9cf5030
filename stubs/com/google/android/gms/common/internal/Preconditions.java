/* Stand-in for Google Play services' Preconditions.checkNotNull. */
package com.google.android.gms.common.internal;

public class Preconditions {

    /**
     * Returns nothing; the real one returns the reference.
     */
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
