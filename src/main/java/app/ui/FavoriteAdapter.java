/*
 * Lists saved build favorites in the same row layout BuildAdapter uses, with a searchable name
 * filter. items, which is shown, and allItems, which is searched, start as the same list, and the
 * filter replaces only items. Each bind reads the heart state from the same store BuildAdapter
 * uses, so favorites saved from the build list appear here under the same ids. Tapping a row opens
 * its link through FavoriteLinkClick; tapping the heart goes to FavoriteRemoveClick, which deletes
 * from the store but leaves both lists unchanged.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import model.FavoriteItem;
import imaging.ImageLoader;
import dao.BuildFavoriteDao;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter implements Filterable {

    public Activity activity;
    /**
     * Rows currently shown; positions given to onBindViewHolder index this list.
     */
    public List<FavoriteItem> items;
    /**
     * Full list that every filter pass searches; it is assigned only in the constructor.
     */
    public List<FavoriteItem> allItems;
    /**
     * Same store as BuildAdapter.favorites, read at bind time and written by FavoriteRemoveClick.
     */
    public BuildFavoriteDao favorites;

    /**
     * The rv argument is accepted but not kept.
     */
    public FavoriteAdapter(Activity activity, RecyclerView rv, List<FavoriteItem> list) {

        this.activity = activity;
        this.items = list;
        this.allItems = list;
        this.favorites = Player_FavDatabase.getInstance(activity).favDao();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int i) {

        FavoriteViewHolder holder = (FavoriteViewHolder) holder1;
        final FavoriteItem item = items.get(i);

        holder.title.setText(items.get(i).getName());
        // The saved thumbnail URL is passed to the loader as it is, with no null check.
        ImageLoader.get().load(items.get(i).getUrl()).into(holder.image, null);

        int id = item.getId();
        // The store is still queried even though every row came from it, so a row removed while
        // shown binds with a white heart on its next bind.
        if (favorites.isFavorite(id) == 1){
            holder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_white);
        }

        // Note the argument order here, holder before item, unlike BuildFavoriteClick.
        holder.favIcon.setOnClickListener(new FavoriteRemoveClick(FavoriteAdapter.this, holder, item));

        holder.layout.setOnClickListener(new FavoriteLinkClick(FavoriteAdapter.this, item));

    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two-argument inflate with a null parent returns the row root without attaching it.
        View layout = LayoutInflater.from(activity).inflate(R.layout.build_layout,null);
        layout.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        return new FavoriteViewHolder(layout);
    }

    protected class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public ImageView favIcon;
        public TextView title;
        public ImageView image;

        public FavoriteViewHolder(final View itemView) {

            super(itemView);

            favIcon = (ImageView) itemView.findViewById(R.id.favID);
            title = (TextView) itemView.findViewById(R.id.buildTxtTV);
            image = (ImageView) itemView.findViewById(R.id.build_imageViewID);
            layout = (RelativeLayout) itemView.findViewById(R.id.fullBuildLayout);

        }

    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new FavoriteFilter(this);
    }

    protected class FavoriteFilter extends Filter {

        private final FavoriteAdapter adapter;

        public FavoriteFilter(FavoriteAdapter adapter) {
            super();
            this.adapter = adapter;
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // An empty query restores allItems. Otherwise the result holds favorites whose
            // lowercased name contains the query. This runs on a worker thread, so the shown
            // items are only replaced in publishResults, on the main thread.
            final String filterPattern = constraint.toString();
            List<FavoriteItem> matches;

            if(filterPattern.isEmpty()){
                matches = allItems;
            }else{
                List<FavoriteItem> filtered = new ArrayList<>();
                for (FavoriteItem item : allItems){
                    if (item.getName().toLowerCase().contains(filterPattern.toLowerCase())){
                        filtered.add(item);
                    }
                }
                matches = filtered;
            }

            FilterResults results = new FilterResults();
            results.values = matches;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only items is replaced; allItems stays whole for the next search.
            adapter.items = (ArrayList<FavoriteItem>) filterResults.values;
            adapter.notifyDataSetChanged();
        }

    }

}
