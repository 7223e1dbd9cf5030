/* Stand-in for androidx.lifecycle's ViewModel: a screen's data holder, kept in a ViewModelStore. */
package androidx.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
