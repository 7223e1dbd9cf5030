/*
 * Declares the lookup and delete operations on saved build favourites, keyed by id.
 */
package dao;

import model.FavoriteItem;

/** The build favourites, table favModel. */
public interface BuildFavoriteDao {

    /** 1 when a row with this id is saved, else 0. */
    int isFavorite(int id);

    void delete(FavoriteItem item);
}
