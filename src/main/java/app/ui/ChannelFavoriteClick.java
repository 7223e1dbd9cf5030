/*
 * Toggles a channel's player favorite state when its heart icon is tapped. It copies the channel's
 * id, path, title and logo URL into a new ChannelItem, then asks the adapter's store whether that
 * id is saved. If not, the icon turns red and the copy is inserted in a transaction; otherwise the
 * icon turns white and the copy is deleted. The icon changes before the database write.
 */
package app.ui;

import android.view.View;

import com.brivetor.configurator.addons.kodiapps.R;

import model.Channel;
import model.ChannelItem;
import dao.ChannelFavDaoImpl;

public class ChannelFavoriteClick implements View.OnClickListener{

    private final ChannelAdapter.ChannelViewHolder holder;
    private final Channel channel;
    private final ChannelAdapter adapter;


    public ChannelFavoriteClick(ChannelAdapter channelAdapter, Channel channel, ChannelAdapter.ChannelViewHolder holder) {
        this.adapter = channelAdapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        ChannelItem player_favorite_item = new ChannelItem();

        int id_chaine = channel.getIdChaine();
        String title = channel.getTitle();
        String path = channel.getPath();
        String logoUrl = channel.getLogoUrl();

        player_favorite_item.setId_chaine(id_chaine);
        player_favorite_item.setPath(path);
        player_favorite_item.setTitle(title);
        player_favorite_item.setLogoUrl(logoUrl);

        // Any value other than exactly 1 means not saved, matching ChannelAdapter's bind check.
        if (adapter.favorites.isFavorite(id_chaine) != 1) {
            holder.favIcon.setImageResource(R.drawable.fav_red);
            // insert the favorite inside a database transaction
            ChannelFavDaoImpl dao = (ChannelFavDaoImpl) adapter.favorites;
            dao.db.beginTransaction();
            try {
                dao.insertionAdapter.insert(player_favorite_item);
                dao.db.setTransactionSuccessful();
            } finally {
                // This is in finally, so it runs even if insertion throws. setTransactionSuccessful()
                // above is reached only when insert() returns normally.
                dao.db.endTransaction();
            }
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_white);
            // Deletes using the fresh copy built above, not an object read from the store.
            adapter.favorites.delete(player_favorite_item);
        }

    }
}
