/*
 * Declares the lookup and delete operations on saved channel favourites, keyed by id_chaine.
 */
package dao;

import model.ChannelItem;

/** The channel favourites, table Player_FavModel. */
public interface ChannelFavDao {

    /** 1 when a row with this id_chaine is saved, else 0. */
    int isFavorite(int id_chaine);

    void delete(ChannelItem item);
}
