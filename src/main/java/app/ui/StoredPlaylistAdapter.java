/*
 * Shows ChannelEntry rows from the entries list, attaching a PlaylistOpenListener to the row and a
 * PopupMenuListener to the icon on every bind. MenuItemClickListener is an inner class, so its
 * Delete handling edits this adapter's own entries list and refreshes it. Removing a row therefore
 * needs no other reference to the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.R;

import java.util.List;

import database.AppContextHelper;
import model.ChannelEntry;

/**
 * The stored playlists, one row each with its name and an icon: the row opens the playlist's
 * channels, the icon its popup menu.
 */
public class StoredPlaylistAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ChannelEntry> entries;
    public RecyclerView recyclerView;

    public StoredPlaylistAdapter(Context context, List<ChannelEntry> entries, RecyclerView recyclerView) {
        this.context = context;
        this.entries = entries;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the RecyclerView as parent but not attached, so playlist_row's layout
        // params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.playlist_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ChannelEntry entry = entries.get(position);
        viewHolder.name.setText(entry.getName());
        // Listeners are rebuilt on each bind so each one holds the entry now at this position; the
        // popup listener also receives the holder.
        viewHolder.itemView.setOnClickListener(new PlaylistOpenListener(this, entry));
        viewHolder.icon.setOnClickListener(new PopupMenuListener(this, viewHolder, entry));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.playlistNameID);
            icon = view.findViewById(R.id.playlistIconID);
        }
    }

    /** The popup menu of one row: "Delete" drops the playlist and its channels, and its row. */
    public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        private final ChannelEntry entry;
        private final Context context;

        public MenuItemClickListener(ChannelEntry entry, Context context, RecyclerView recyclerView) {
            this.entry = entry;
            this.context = context;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Any other menu item returns false, leaving it unhandled here.
            if (item.getItemId() != R.id.delete) {
                return false;
            }
            // The stored playlist is removed first, then its row; if remove throws, the list and
            // display are left unchanged.
            new AppContextHelper(context).remove(entry.getPath());
            // List.remove(Object) drops only the first element equal to entry.
            entries.remove(entry);
            // A full refresh, since the removed index is not tracked.
            notifyDataSetChanged();
            return true;
        }
    }
}
