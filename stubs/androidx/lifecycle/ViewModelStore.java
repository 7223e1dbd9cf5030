/* Stand-in for androidx.lifecycle's ViewModelStore: the view models of one owner, cleared with it. */
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {

    final HashMap<String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel model : map.values()) {
            model.onCleared();
        }
        map.clear();
    }
}
