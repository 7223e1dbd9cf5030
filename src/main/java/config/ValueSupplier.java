/*
 * Declares one call that returns a cached value as an untyped Object.
 */
package config;

public interface ValueSupplier {
    Object getCachedValue();
}
