/* Stand-in for androidx.lifecycle's ViewModelProvider: one instance per class in the owner's store. */
package androidx.lifecycle;

public class ViewModelProvider {

    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.map.get(modelClass.getName());
        if (!modelClass.isInstance(model)) {
            try {
                // Only no-argument constructors work here; the library's Fragment factory also
                // passes an Application.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.map.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }
}
