/*
 * Holds a result fixed at creation; the package-private constructor leaves Tasks.forResult as the
 * way in from outside.
 */
package tasks;

/** A completed task and its result. */
public class Task<T> {
    private final T result;

    Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
