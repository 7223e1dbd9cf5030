/*
 * Marker interface with no methods; the tests pass an empty anonymous instance or null.
 */
package time;

public interface Clock {
}
