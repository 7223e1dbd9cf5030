/*
 * Factory that wraps a value, null included, in an already finished Task.
 */
package tasks;

public class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
