/*
 * Single-method contract that wraps any object into a raw Task.
 */
package tasks;

public interface TaskContinuation {
    Task toTaskResult(Object obj);
}
