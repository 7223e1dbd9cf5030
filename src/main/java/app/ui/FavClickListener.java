/*
 * Removes a channel from favorites when its favorite icon is tapped. The holder's icon switches to
 * the fav_white drawable at once, then the item is deleted through the adapter's favorites store.
 */
package app.ui;

import android.view.View;

import com.brivetor.configurator.addons.kodiapps.R;

import model.ChannelItem;

public class FavClickListener implements View.OnClickListener {
    public final FavoriteChannelAdapter adapter;
    public final FavoriteChannelAdapter.ChannelViewHolder holder;
    public final ChannelItem item;

    public FavClickListener(FavoriteChannelAdapter adapter, FavoriteChannelAdapter.ChannelViewHolder holder, ChannelItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.favIcon.setImageResource(R.drawable.fav_white);
        adapter.favorites.delete(item);
    }
}
