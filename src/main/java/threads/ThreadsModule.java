/*
 * Empty class with no members or behaviour.
 */
package threads;

public class ThreadsModule {
}
