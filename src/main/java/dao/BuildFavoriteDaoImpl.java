/*
 * Runs the favModel queries over a Room database. The constructor builds statement adapters that
 * bind a FavoriteItem's fields to the insert and delete SQL. isFavorite counts rows by id through
 * a pooled query, and delete runs inside its own transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import model.FavoriteItem;

/** What Room generates for BuildFavoriteDao; callers insert through insertionAdapter inside db's transaction. */
public class BuildFavoriteDaoImpl implements BuildFavoriteDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<FavoriteItem> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<FavoriteItem> deletionAdapter;

    public BuildFavoriteDaoImpl(RoomDatabase db) {
        this.db = db;
        // OR ABORT makes a constraint clash fail the insert instead of replacing the stored row.
        this.insertionAdapter = new EntityInsertionAdapter<>(db, "INSERT OR ABORT INTO `favModel` (`id`,`prname`,`link`,`url`) VALUES (?,?,?,?)",
                item -> new Object[]{item.getId(), item.getName(), item.getLink(), item.getUrl()});
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<>(db, "DELETE FROM `favModel` WHERE `id` = ?", item -> new Object[]{item.getId()});
    }

    @Override
    public int isFavorite(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favModel WHERE id = ?", 1);
        query.args[0] = String.valueOf(id);
        Cursor cursor = db.query(query, null);
        try {
            // The count is returned as is, so it is never negative.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // release returns the query to Room's shared pool, so it comes after the cursor is
            // closed, and the finally runs it even when reading throws.
            query.release();
        }
    }

    @Override
    public void delete(FavoriteItem item) {
        db.beginTransaction();
        try {
            deletionAdapter.handle(item);
            // Without this mark, endTransaction rolls the delete back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
