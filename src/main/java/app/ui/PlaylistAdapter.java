/*
 * RecyclerView adapter that lists playlist builds by name and supports a text filter. items holds
 * the rows currently shown and filteredItems the list PlaylistFilter searches; both start as the
 * constructor's list, and the filter replaces only items. Each bound row gets a
 * PlaylistClickListener for its BuildItem.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.R;

import model.BuildItem;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<BuildItem> items;
    public List<BuildItem> filteredItems;
    public PlaylistAdapter(Context context, List<BuildItem> list, RecyclerView recyclerView) {
        this.context = context;
        this.items = list;
        this.filteredItems = list;
    }

    @Override
    public int getItemCount() {
        // Counts items, so after filtering the count equals the number of matches.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
        BuildItem buildItem = items.get(position);
        playlistViewHolder.title.setText(this.items.get(position).getName());
        // A new listener is attached on every bind, so a recycled row always opens the build it
        // now shows.
        playlistViewHolder.layout.setOnClickListener(new PlaylistClickListener(this, buildItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without a parent and given a transparent root background.
        View view = LayoutInflater.from(this.context).inflate(R.layout.build_m3u_layout, null, false);
        view.setBackgroundColor(this.context.getResources().getColor(android.R.color.transparent));
        return new PlaylistViewHolder(view);
    }
    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout layout;
        public PlaylistViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.buildTxtTV);
            layout= view.findViewById(R.id.fullBuildLayout);
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new PlaylistFilter; the filter keeps no state beyond its adapter.
        return new PlaylistFilter(this);
    }
}
