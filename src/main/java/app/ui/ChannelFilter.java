package app.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.ChannelItem;

/**
 * Case-insensitive substring match on the channel title, always run against the full list.
 */
public class ChannelFilter extends Filter {
    private final ChannelAdapter2 adapter;

    public ChannelFilter(ChannelAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence pattern) {
        // Filter calls this on a worker thread, so adapter.items is assigned here as well as on
        // the main thread in publishResults.
        String filterPattern = pattern.toString();

        // An empty pattern restores the full list. Otherwise "sport" matches a title such as
        // "Sports HD".
        if (filterPattern.isEmpty()) {
            adapter.items = adapter.filteredItems;
        } else {
            List<ChannelItem> list = new ArrayList<>();
            for (ChannelItem row : adapter.filteredItems) {
                if (row.getTitle().toLowerCase().contains(filterPattern.toLowerCase())) list.add(row);
            }
            adapter.items = list;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.items;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<ChannelItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
