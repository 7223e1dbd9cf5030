/*
 * Shows a searchable list of build items, each row with a thumbnail, a name and a heart icon that
 * both shows and toggles the item's saved favorite state. The constructor stores the given list as
 * items, which is shown, and as allItems, which is searched, so the two fields start out as the
 * same list. Each bind reads the favorite state for its row and attaches two click handlers that
 * receive this adapter and the item. The filter replaces only items and then redraws the list.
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

import model.BuildItem;
import imaging.ImageLoader;
import dao.BuildFavoriteDao;

import java.util.ArrayList;
import java.util.List;

public class BuildAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used to inflate rows and to read resources, and read by BuildLinkClick to open links.
     */
    public Activity activity;
    /**
     * Rows currently shown; positions given to onBindViewHolder index this list, which the filter
     * replaces.
     */
    public List<BuildItem> items;
    /**
     * Full list that every filter pass searches; it is assigned only in the constructor, so
     * filtering never shrinks it.
     */
    public List<BuildItem> allItems;
    /**
     * Store of saved build favorites, shared with BuildFavoriteClick, which reads and writes it
     * through this field.
     */
    public BuildFavoriteDao favorites;

    /**
     * The recyclerView argument is accepted but not kept.
     */
    public BuildAdapter(Activity activity, List<BuildItem> items, RecyclerView recyclerView){

        this.activity = activity;
        this.items = items;
        this.allItems = items;
        this.favorites = Player_FavDatabase.getInstance(activity).favDao();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int pos) {

        BuildViewHolder holder = (BuildViewHolder) holder1;
        BuildItem item = items.get(pos);

        String img = item.getUrl();
        // A null thumbnail URL makes no image request. Loading null instead clears the view and
        // cancels its earlier request, so a reused holder does not keep the last row's image.
        if (img != null) {
            ImageLoader.get().load(img).into(holder.image, null);
        } else {
            ImageLoader.get().load(null).into(holder.image, null);
        }

        holder.title.setText(items.get(pos).getName());

        int id = item.getId();
        // A row counts as a favorite only when isFavorite returns exactly 1; any other value shows
        // the white heart. Both branches set the icon because holders are reused across rows.
        if (favorites.isFavorite(id) == 1){
            holder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_white);
        }

        // New listeners are made on every bind, replacing those from the row this holder showed
        // before, so a tap acts on the item now bound.
        holder.favIcon.setOnClickListener(new BuildFavoriteClick(BuildAdapter.this, item, holder));

        holder.layout.setOnClickListener(new BuildLinkClick(BuildAdapter.this, item));

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent and no attachment; the adapter hands the view to the holder
        // and RecyclerView attaches it.
        View layout = LayoutInflater.from(activity).inflate(R.layout.build_layout, null, false);
        // Makes the row root's background transparent, whatever the layout set.
        layout.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

        return new BuildViewHolder(layout);
    }



    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new BuildFilter(this);
    }

    protected class BuildFilter extends Filter {

        private final BuildAdapter adapter;

        public BuildFilter(BuildAdapter adapter) {
            super();
            this.adapter = adapter;
        }


        /**
         * An empty query restores allItems. Otherwise a new list is built from items whose
         * lowercased name contains the query. This runs on a worker thread, so the shown items
         * are only replaced in publishResults, on the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            final String filterPattern = constraint.toString();
            List<BuildItem> matches;

            if(filterPattern.isEmpty()) {
                matches = allItems;
            }else{
                List<BuildItem> filtered = new ArrayList<>();
                for (BuildItem item : allItems) {
                    if (item.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filtered.add(item);
                    }
                }
                matches = filtered;
            }

            FilterResults filter = new FilterResults();
            filter.values = matches;

            return filter;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only the shown list changes; allItems stays whole, so a later empty query brings
            // every item back.
            adapter.items = (ArrayList<BuildItem>) filterResults.values;
            adapter.notifyDataSetChanged();
        }

    }

    protected class BuildViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public ImageView image, favIcon;
        public TextView title;


        public BuildViewHolder(final View view) {
            super(view);

            favIcon = (ImageView) view.findViewById(R.id.favID);
            title = (TextView) view.findViewById(R.id.buildTxtTV);
            image = (ImageView) view.findViewById(R.id.build_imageViewID);
            layout = (RelativeLayout) view.findViewById(R.id.fullBuildLayout);

        }
    }
}
