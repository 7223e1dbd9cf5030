/* Stand-in for androidx.room's EntityInsertionAdapter: an INSERT run with an entity's values. */
package androidx.room;

import java.util.function.Function;

public class EntityInsertionAdapter<T> {
    final RoomDatabase db;
    final String sql;
    final Function<T, Object[]> values;

    public EntityInsertionAdapter(RoomDatabase db, String sql, Function<T, Object[]> values) {
        this.db = db;
        this.sql = sql;
        this.values = values;
    }

    public void insert(T entity) {
        db.db().execSQL(sql, values.apply(entity));
    }
}
