/*
 * run() does nothing but call execute(), on whichever thread runs the Runnable.
 */
package app.threads;

/**
 * A Runnable whose work is written in execute().
 */
public abstract class Task implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
