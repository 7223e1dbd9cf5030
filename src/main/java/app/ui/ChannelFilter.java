/*
 * Case-insensitive title search for FavoriteChannelAdapter. performFiltering matches against the
 * adapter's filteredItems, and publishResults swaps the matches into the adapter's shown items and
 * refreshes it. The search always reads filteredItems and only writes items, so narrowing and then
 * widening the pattern brings entries back.
 */
package app.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.ChannelItem;

public class ChannelFilter extends Filter {
    private final FavoriteChannelAdapter adapter;

    public ChannelFilter(FavoriteChannelAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence pattern) {
        // Filter calls this on a worker thread, so the shown adapter.items is only replaced in
        // publishResults, on the main thread.
        String filterPattern = pattern.toString();

        List<ChannelItem> matches;
        if (filterPattern.isEmpty()) {
            // An empty pattern hands back filteredItems itself, not a copy, so items and
            // filteredItems then refer to the same list.
            matches = adapter.filteredItems;
        } else {
            List<ChannelItem> list = new ArrayList<>();
            for (ChannelItem row : adapter.filteredItems) {
                // Substring test on lower-cased strings: pattern "new" matches the title "World
                // News".
                if (row.getTitle().toLowerCase().contains(filterPattern.toLowerCase())) list.add(row);
            }
            matches = list;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ChannelItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
