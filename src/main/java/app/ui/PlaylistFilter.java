package app.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.BuildItem;

/**
 * Case-insensitive substring match on the item name, always run against the full list.
 */
public class PlaylistFilter extends Filter {
    private final PlaylistAdapter adapter;

    public PlaylistFilter(PlaylistAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Filter calls this on a worker thread, so adapter.items is assigned here as well as on
        // the main thread in publishResults.
        String filterPattern = constraint.toString();

        // An empty pattern restores the full list. Otherwise "news" matches a name such as "World
        // NEWS".
        if (filterPattern.isEmpty()) {
            adapter.items = adapter.filteredItems;
        } else {
            List<BuildItem> list = new ArrayList<>();
            for (BuildItem row : adapter.filteredItems) {
                if (row.getName().toLowerCase().contains(filterPattern.toLowerCase())) list.add(row);
            }
            adapter.items = list;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<BuildItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
