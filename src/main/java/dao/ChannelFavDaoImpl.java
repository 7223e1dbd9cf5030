package dao;

import android.database.Cursor;

import e1.c_2;
import e1.g;
import e1.i_2;
import model.ChannelItem;

/** What Room generates for ChannelFavDao; callers insert through insertionAdapter inside db's transaction. */
public class ChannelFavDaoImpl implements ChannelFavDao {
    public final g db;
    public final c_2<ChannelItem> insertionAdapter;
    private final c_2<ChannelItem> deletionAdapter;

    public ChannelFavDaoImpl(g db) {
        this.db = db;
        this.insertionAdapter = new c_2<>(db, "INSERT OR ABORT INTO `Player_FavModel` (`id_chaine`,`logoUrl`,`path`,`title`) VALUES (?,?,?,?)",
                item -> new Object[]{item.getId_chaine(), item.getLogoUrl(), item.getPath(), item.getTitle()});
        this.deletionAdapter = new c_2<>(db, "DELETE FROM `Player_FavModel` WHERE `id_chaine` = ?", item -> new Object[]{item.getId_chaine()});
    }

    @Override
    public int isFavorite(int id_chaine) {
        i_2 query = i_2.v("SELECT COUNT(*) FROM Player_FavModel WHERE id_chaine = ?", 1);
        query.args[0] = String.valueOf(id_chaine);
        Cursor cursor = db.k(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.E();
        }
    }

    @Override
    public void delete(ChannelItem item) {
        db.c();
        try {
            deletionAdapter.f(item);
            db.l();
        } finally {
            db.g();
        }
    }
}
