/* Stand-in for androidx.room's EntityDeletionOrUpdateAdapter: a DELETE or UPDATE run with an entity's values. */
package androidx.room;

import java.util.function.Function;

public class EntityDeletionOrUpdateAdapter<T> {
    final RoomDatabase db;
    final String sql;
    final Function<T, Object[]> values;

    public EntityDeletionOrUpdateAdapter(RoomDatabase db, String sql, Function<T, Object[]> values) {
        this.db = db;
        this.sql = sql;
        this.values = values;
    }

    public void handle(T entity) {
        db.db().execSQL(sql, values.apply(entity));
    }
}
