package dao;

import android.database.Cursor;

import e1.c_2;
import e1.g;
import e1.i_2;
import model.FavoriteItem;

/** What Room generates for BuildFavoriteDao; callers insert through insertionAdapter inside db's transaction. */
public class BuildFavoriteDaoImpl implements BuildFavoriteDao {
    public final g db;
    public final c_2<FavoriteItem> insertionAdapter;
    private final c_2<FavoriteItem> deletionAdapter;

    public BuildFavoriteDaoImpl(g db) {
        this.db = db;
        this.insertionAdapter = new c_2<>(db, "INSERT OR ABORT INTO `favModel` (`id`,`prname`,`link`,`url`) VALUES (?,?,?,?)",
                item -> new Object[]{item.getId(), item.getName(), item.getLink(), item.getUrl()});
        this.deletionAdapter = new c_2<>(db, "DELETE FROM `favModel` WHERE `id` = ?", item -> new Object[]{item.getId()});
    }

    @Override
    public int isFavorite(int id) {
        i_2 query = i_2.v("SELECT COUNT(*) FROM favModel WHERE id = ?", 1);
        query.args[0] = String.valueOf(id);
        Cursor cursor = db.k(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.E();
        }
    }

    @Override
    public void delete(FavoriteItem item) {
        db.c();
        try {
            deletionAdapter.f(item);
            db.l();
        } finally {
            db.g();
        }
    }
}
