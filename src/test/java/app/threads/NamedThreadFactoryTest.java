/*
 * Checks that NamedThreadFactory names threads from its prefix plus a counter shared across
 * factories and runs the task it is given, and that AutoValue_TaggedValue compares by value.
 */
package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

public class NamedThreadFactoryTest {

    @Test
    public void namesThreadsFromSharedCounterAndRunsTask() throws Exception {
        // Both factories share one counter, so the names continue across them: io0 from the first
        // factory, io1 from the second.
        AtomicLong counter = new AtomicLong();
        CountDownLatch ran = new CountDownLatch(1);
        Thread first = new NamedThreadFactory("io", counter).newThread(ran::countDown);
        Thread second = new NamedThreadFactory("io", counter).newThread(() -> { });
        assertEquals("io0", first.getName());
        assertEquals("io1", second.getName());
        first.start();
        // The latch only reaches zero if the thread runs the task; the five-second limit stops a
        // broken thread from hanging the test.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void taggedValueIsEqualByValue() {
        // Two values are equal, with equal hash codes, only when both the source and the tag
        // match; changing the tag alone breaks equality.
        g8.a0 source = new g8.a0();
        TaggedValue one = new AutoValue_TaggedValue(source, "x");
        assertEquals(one, new AutoValue_TaggedValue(source, "x"));
        assertEquals(one.hashCode(), new AutoValue_TaggedValue(source, "x").hashCode());
        assertNotEquals(one, new AutoValue_TaggedValue(source, "y"));
    }
}
