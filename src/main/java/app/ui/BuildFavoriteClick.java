/*
 * Toggles a build item's saved favorite state when its heart icon is tapped. It copies the item's
 * id, name, link and thumbnail into a new FavoriteItem, then asks the adapter's store whether that
 * id is saved. If not, the icon turns red and the copy is inserted in a transaction; otherwise the
 * icon turns white and the copy is deleted. The icon changes before the database write.
 */
package app.ui;

import android.view.View;

import com.brivetor.configurator.addons.kodiapps.R;

import model.BuildItem;
import model.FavoriteItem;
import dao.BuildFavoriteDaoImpl;

public class BuildFavoriteClick implements View.OnClickListener{

    private final BuildAdapter.BuildViewHolder holder;
    private final BuildItem item;
    private final BuildAdapter adapter;


    public BuildFavoriteClick(BuildAdapter buildAdapter, BuildItem item, BuildAdapter.BuildViewHolder holder) {
        this.adapter = buildAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        FavoriteItem favoriteItem = new FavoriteItem();
        int id = item.getId();
        String name = item.getName();
        String link = item.getLink();
        String thumbnail = item.getUrl();

        favoriteItem.setId(id);
        favoriteItem.setName(name);
        favoriteItem.setLink(link);
        favoriteItem.setUrl(thumbnail);

        // Any value other than exactly 1 means not saved, matching the check BuildAdapter uses
        // when binding.
        if (adapter.favorites.isFavorite(id) != 1) {
            holder.favIcon.setImageResource(R.drawable.fav_red);
            // insert the favorite inside a database transaction
            BuildFavoriteDaoImpl dao = (BuildFavoriteDaoImpl) adapter.favorites;
            dao.db.beginTransaction();
            try {
                dao.insertionAdapter.insert(favoriteItem);
                dao.db.setTransactionSuccessful();
            } finally {
                // This is in finally, so it runs even if insertion throws. setTransactionSuccessful()
                // above is reached only when insert() returns normally.
                dao.db.endTransaction();
            }
        } else {
            holder.favIcon.setImageResource(R.drawable.fav_white);
            // Deletes using the fresh copy built above, not an object read from the store.
            adapter.favorites.delete(favoriteItem);
        }

    }
}
