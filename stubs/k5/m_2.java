/* Stand-in for Google Play services' Preconditions.checkNotNull. */
package k5;

public class m_2 {

    public static void i(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
