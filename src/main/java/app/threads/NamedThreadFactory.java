/*
 * Creates threads through the platform default thread factory and renames each one as the prefix
 * followed by the next counter value. Because the counter is passed in, factories that share one
 * AtomicLong number their threads from one sequence.
 */
package app.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>Thread factory that names the threads.</p>
 */
public class NamedThreadFactory implements ThreadFactory {

    public final AtomicLong threadCounter;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix, AtomicLong counter) {
        this.namePrefix = namePrefix;
        this.threadCounter = counter;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread t = Executors.defaultThreadFactory().newThread(new Task() {
            @Override
            public void execute() {
                runnable.run();
            }
        });
        // getAndIncrement returns the old value, so with prefix "io-" and a counter at 0 the
        // threads are named "io-0", then "io-1".
        t.setName(namePrefix + threadCounter.getAndIncrement());
        return t;
    }

}
