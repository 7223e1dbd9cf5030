/*
 * Wraps one value of type T that is set at construction and only read afterwards.
 */
package config;

/** A config flag and its current value. */
public class ConfigFlag<T> {
    private final T value;

    public ConfigFlag(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
