/*
 * Runs the Player_FavModel queries over a Room database. The adapters bind a ChannelItem's
 * id_chaine, logo, path and title to the insert and delete statements. isFavorite counts matching
 * rows through a pooled query, and delete commits in a transaction of its own.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import model.ChannelItem;

/** What Room generates for ChannelFavDao; callers insert through insertionAdapter inside db's transaction. */
public class ChannelFavDaoImpl implements ChannelFavDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ChannelItem> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ChannelItem> deletionAdapter;

    public ChannelFavDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<>(db, "INSERT OR ABORT INTO `Player_FavModel` (`id_chaine`,`logoUrl`,`path`,`title`) VALUES (?,?,?,?)",
                item -> new Object[]{item.getId_chaine(), item.getLogoUrl(), item.getPath(), item.getTitle()});
        // Rows are deleted by id_chaine alone, so every row with that id goes, whatever its title
        // or path.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<>(db, "DELETE FROM `Player_FavModel` WHERE `id_chaine` = ?", item -> new Object[]{item.getId_chaine()});
    }

    @Override
    public int isFavorite(int id_chaine) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Player_FavModel WHERE id_chaine = ?", 1);
        query.args[0] = String.valueOf(id_chaine);
        // A null cancellation signal means this query cannot be cancelled.
        Cursor cursor = db.query(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // Releasing hands the query back to Room's pool; the finally does it even when reading
            // the cursor throws.
            query.release();
        }
    }

    @Override
    public void delete(ChannelItem item) {
        db.beginTransaction();
        try {
            deletionAdapter.handle(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
