/*
 * Declares no methods, so any class can implement it without code.
 */
package ads;

public interface ComponentProvider {
}
