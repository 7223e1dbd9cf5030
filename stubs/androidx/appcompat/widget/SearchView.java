/* Stand-in for androidx.appcompat's SearchView: the framework SearchView, taking the androidx listener. */
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Extends the framework SearchView in this stub; the androidx class extends LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
