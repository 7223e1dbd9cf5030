/* Stand-in for androidx.lifecycle's LifecycleOwner, the source handed to generated adapters. */
package androidx.lifecycle;

public interface LifecycleOwner {
}
