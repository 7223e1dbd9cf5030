/* Stand-in for androidx.lifecycle's Lifecycle: the events the app's observers handle and the observer registration. */
package androidx.lifecycle;

public abstract class Lifecycle {

    public abstract void addObserver(LifecycleObserver observer);

    public enum Event {
        ON_START
    }
}
