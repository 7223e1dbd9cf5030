/*
 * Removes a saved favorite when its heart is tapped, with no check of its current state. The icon
 * turns white and the item is deleted from the adapter's store; items and allItems are not
 * changed, so the row stays in the list.
 */
package app.ui;

import android.view.View;

import com.brivetor.configurator.addons.kodiapps.R;

import model.FavoriteItem;

public class FavoriteRemoveClick implements View.OnClickListener{

    private final FavoriteAdapter.FavoriteViewHolder holder;
    private final FavoriteItem item;
    private final FavoriteAdapter adapter;


    public FavoriteRemoveClick(FavoriteAdapter favoriteAdapter, FavoriteAdapter.FavoriteViewHolder favoriteViewHolder, FavoriteItem item) {
        this.adapter = favoriteAdapter;
        this.holder = favoriteViewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        holder.favIcon.setImageResource(R.drawable.fav_white);
        adapter.favorites.delete(item);

    }
}
