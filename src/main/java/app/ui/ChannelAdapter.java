/*
 * Shows a filterable grid of channels, each with a logo, a title and a heart icon for its state in
 * the player favorites store. items, which is shown, and allItems, which is searched, start as the
 * same list, and the filter replaces only items. Tapping a row passes its position to the
 * ChannelClickListener given to the constructor. Tapping the heart goes to ChannelFavoriteClick
 * with the channel and the holder.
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

import com.brivetor.configurator.addons.kodiapps.R;
import com.brivetor.configurator.addons.kodiapps.database.Player_FavDatabase;

import database.AppContextHelper;
import app.util.AppHelper;
import listener.ChannelClickListener;
import model.Channel;
import imaging.ImageLoader;
import imaging.ImageRequest;
import dao.ChannelFavDao;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Receives row taps through ChannelClick, which passes only a position; that position indexes
     * items as it was at bind time, so after filtering it refers to the filtered list.
     */
    public ChannelClickListener listener;
    /**
     * Used to inflate rows; the activity is used for the favorites store and for AppHelper.
     */
    public Context context;
    public Activity activity;
    public List<Channel> items;
    /**
     * Full list that filtering searches; it is assigned only here.
     */
    public List<Channel> allItems;
    public ChannelFavDao favorites;

    public ChannelAdapter(Context context, Activity activity, List<Channel> items, RecyclerView recyclerView,
                          ChannelClickListener channelListener){

        this.context = context;
        this.activity = activity;
        this.items = items;
        // The new AppContextHelper is built with the context and not stored.
        new AppContextHelper(context);
        this.allItems = items;
        this.listener = channelListener;
        // Uses playerFavDao, a different store from the build favorites used by BuildAdapter and
        // FavoriteAdapter.
        this.favorites = Player_FavDatabase.getInstance(activity).playerFavDao();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int i) {

        ChannelViewHolder holder = (ChannelViewHolder) holder1;
        final Channel channel = items.get(i);
        // An AppHelper is built with the activity on every bind and not kept.
        new AppHelper(activity);

        holder.title.setText(channel.getTitle());

        // An empty logo URL skips loading and sets the TV icon directly; getLogoUrl must not
        // return null, since isEmpty is called on it.
        if (channel.getLogoUrl().isEmpty()) {
            holder.image.setImageResource(R.drawable.ic_baseline_tv_24);
        } else {

            ImageRequest request = ImageLoader.get().load(channel.getLogoUrl());
            // The TV icon is both the placeholder and the error image, the same drawable the
            // empty-URL branch uses.
            request.placeholderResId = R.drawable.ic_baseline_tv_24;
            request.errorResId = R.drawable.ic_baseline_tv_24;
            request.deferred = true;
            request.into(holder.image, null);

        }

        // The listener holds the bind-time position i, not the channel object.
        holder.layout.setOnClickListener(new ChannelClick(this, i));

        int id_chaine = channel.getIdChaine();
        // Only a return of exactly 1 counts as favorite; both branches set the icon because
        // holders are reused.
        if (favorites.isFavorite(id_chaine) == 1){
            holder.favIcon.setImageResource(R.drawable.fav_red);
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_white);
        }

        holder.favIcon.setOnClickListener(new ChannelFavoriteClick(this, channel, holder));

    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent; unlike the build rows, no background is changed here.
        View layout = LayoutInflater.from(context).inflate(R.layout.list_itemgrid, null, false);

        return new ChannelViewHolder(layout);
    }


    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new ChannelFilter(this);
    }

    protected class ChannelFilter extends Filter {

        private final ChannelAdapter adapter;

        public ChannelFilter(ChannelAdapter adapter) {
            super();
            this.adapter = adapter;
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // An empty query restores allItems. Otherwise the result holds channels whose
            // lowercased title contains the query. This runs on a worker thread, so the shown
            // items are only replaced in publishResults, on the main thread.
            final String filterPattern = constraint.toString();
            List<Channel> matches;

            if(filterPattern.isEmpty()) {
                matches = allItems;
            }else{
                List<Channel> filtered = new ArrayList<>();
                for (Channel item : allItems) {
                    if (item.getTitle().toLowerCase().contains(filterPattern.toLowerCase())) {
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
            // Only items is replaced; allItems is kept whole for the next search.
            adapter.items = (ArrayList<Channel>) filterResults.values;
            adapter.notifyDataSetChanged();
        }

    }

    protected class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image, favIcon;
        public LinearLayout layout;


        public ChannelViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding only sets their values.
            title = (TextView) itemView.findViewById(R.id.textID);
            image = (ImageView) itemView.findViewById(R.id.image_viewID);
            layout= (LinearLayout) itemView.findViewById(R.id.Listitemgrid);
            favIcon = (ImageView) itemView.findViewById(R.id.favID);

        }

    }
}
