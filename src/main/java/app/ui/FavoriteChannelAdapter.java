/*
 * Binds ChannelItem objects to grid cells. Each bind sets the title, loads the logo through
 * ImageLoader or shows the TV icon, colours the favourite heart from a DAO lookup, and attaches
 * fresh listeners. FavClickListener and ChannelClickListener receive this adapter and the item,
 * and ChannelFilter receives the adapter, so all three work through its public fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import dao.ChannelFavDao;

import imaging.ImageLoader;
import imaging.ImageRequest;

import model.ChannelItem;

import java.util.List;

/**
 * Channel grid adapter. items is the list shown, filteredItems is the full list that ChannelFilter
 * scans, and favourite state is read from the DAO on every bind.
 */
public class FavoriteChannelAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Starts as the same list object as filteredItems; getItemCount and binding read only this
     * field, so replacing it changes what is shown.
     */
    public List<ChannelItem> items;
    public List<ChannelItem> filteredItems;
    public Context context;
    public Activity activity;
    /**
     * Obtained once in the constructor and queried for each bound cell.
     */
    public ChannelFavDao favorites;

    public FavoriteChannelAdapter(Context context, Activity activity, RecyclerView recyclerView, List<ChannelItem> list) {
        this.context = context;
        this.activity = activity;
        this.items = list;
        this.filteredItems = list;
        // The DAO comes from the database instance obtained with the activity, not with the
        // context field.
        this.favorites = Player_FavDatabase.getInstance(activity).playerFavDao();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        // Position must be below items.size(); the title line below reads the same element again.
        final ChannelItem item = items.get(position);
        // A new AppHelper is constructed with the activity on every bind, and the instance is not
        // kept.
        new AppHelper(activity);
        viewHolder.title.setText(items.get(position).getTitle());
        // An empty logo URL shows the fallback TV icon without any load, so getLogoUrl must not
        // return null.
        if (item.getLogoUrl().isEmpty()) {
            viewHolder.logo.setImageResource(R.drawable.ic_baseline_tv_24);
        } else {
            ImageRequest imageRequest = ImageLoader.get().load(item.getLogoUrl());
            // Placeholder and error both use the fallback icon, so a failed load looks the same as
            // having no logo.
            imageRequest.placeholderResId = R.drawable.ic_baseline_tv_24;
            imageRequest.errorResId = R.drawable.ic_baseline_tv_24;
            imageRequest.deferred = true;
            // The request targets the holder's ImageView with no callback, so nothing is told when
            // the load succeeds or fails.
            imageRequest.into(viewHolder.logo, null);
        }
        // Only a return value of 1 counts as a favourite, and any other value shows the white
        // icon. This DAO query runs on every bind.
        if (this.favorites.isFavorite(item.getId_chaine()) == 1) {
            // Example: isFavorite returning 1 shows fav_red, while 0 or 2 both show fav_white.
            viewHolder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            viewHolder.favIcon.setImageResource(R.drawable.fav_white);
        }
        // Both listeners are replaced on every bind so they hold this holder and item, not those
        // from an earlier bind.
        viewHolder.favIcon.setOnClickListener(new FavClickListener(this, viewHolder, item));
        viewHolder.layout.setOnClickListener(new ChannelClickListener(this, item));
    }

    @Override
    public Filter getFilter() {
        // A new ChannelFilter is created on each call, tied to this adapter rather than to any
        // earlier filter.
        return new ChannelFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params of list_itemgrid are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_itemgrid, null);
        return new ChannelViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; it caches the four views of
     * one cell.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView favIcon;
        public TextView title;
        public ImageView logo;
        public LinearLayout layout;

        /**
         * The four ids must exist in list_itemgrid; a missing one leaves its field null and the
         * next bind throws NullPointerException.
         */
        public ChannelViewHolder(View view) {
            super(view);
            favIcon = view.findViewById(R.id.favID);
            title = view.findViewById(R.id.textID);
            layout = view.findViewById(R.id.Listitemgrid);
            logo = view.findViewById(R.id.image_viewID);

        }
    }
}
