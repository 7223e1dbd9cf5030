/*
 * Case-insensitive name search for PlaylistAdapter. performFiltering scans the adapter's
 * filteredItems, and publishResults puts the matches into the adapter's items and refreshes the
 * list. The source list is never overwritten, so clearing the pattern restores every build.
 */
package app.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.BuildItem;

public class PlaylistFilter extends Filter {
    private final PlaylistAdapter adapter;

    public PlaylistFilter(PlaylistAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Filter calls this on a worker thread, so the shown adapter.items is only replaced in
        // publishResults, on the main thread.
        String filterPattern = constraint.toString();

        List<BuildItem> matches;
        if (filterPattern.isEmpty()) {
            // An empty pattern returns filteredItems itself, leaving items and filteredItems as
            // the same list again.
            matches = adapter.filteredItems;
        } else {
            List<BuildItem> list = new ArrayList<>();
            for (BuildItem row : adapter.filteredItems) {
                // Lower-cases both sides before the substring check, so pattern "hd" matches the
                // name "Sports HD".
                if (row.getName().toLowerCase().contains(filterPattern.toLowerCase())) list.add(row);
            }
            matches = list;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<BuildItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
