/* Stand-in for androidx.lifecycle's ViewModelStoreOwner (a Fragment here). */
package androidx.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
